/*
 * Feedback submission result as an RbSuccessBean, paired with an argument-free Onerrow callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * Description:反馈
 */
public interface FeedbackIView extends BaseView {
    void AddFeedbackInfoReturn(RbSuccessBean success);
    void AddFeedbackInfoOnerrowReturn();
}
