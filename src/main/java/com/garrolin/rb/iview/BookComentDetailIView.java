/*
 * Callbacks for a comment-detail screen: report, add-or-delete comment, comment list and thumb
 * requests, each with a success method and an argument-free Onerrow twin. User info arrives
 * wrapped in ServerResult and has no Onerrow counterpart.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AppCommentListBean;

/**
 * Description:评论详情
 */

public interface BookComentDetailIView extends BaseView {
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
