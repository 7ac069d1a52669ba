/*
 * Declares the same nine callbacks as BookComentDetailIView. Report, add-or-delete comment,
 * comment list and thumb results come as beans, each paired with an argument-free Onerrow method,
 * plus userInfoReturn taking a ServerResult of UserResult with no pair.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AppCommentListBean;

/**
 * Description:书评的
 */

public interface BookComentIView extends BaseView {
    void AddCommengReportReturn(RbSuccessBean success);

    void AddCommengReportOnerrowReturn();


    void AddOrDeleteCommentOnerrowReturn();

    void AddOrDeleteCommentReturn(RbSuccessBean success);

    void AppCommentListReturn(AppCommentListBean commentList);

    void AppCommentListOnerrowReturn();

    void AddOrDeleteThumbReturn(RbSuccessBean success);

    void AddOrDeleteThumbOnerrowReturn();

    void userInfoReturn(ServerResult<UserResult> read);
}
