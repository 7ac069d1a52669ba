/*
 * Callbacks for the reply notices: the notice list, with a bare failure call, and the isJump
 * result.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;

/**
 * @Description: 回复我的
 */
public interface ReplyIView extends BaseView {
    void listNoticesReturn(ListNoticesBean result);
    void listNoticesOnerrowReturn();

    /**
     * The result arrives together with the notice type, oid and isReply of the notice it concerns;
     * no failure call is declared.
     */
    void isJumpReturn(IsJumpBean result, String noticesType, int oid, String isReply);
}
