/*
 * Add-or-delete comment result as an RbSuccessBean, with the argument-free Onerrow method declared
 * first.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ComentBookIView extends BaseView {
    void AddOrDeleteCommentOnerrowReturn();
    void AddOrDeleteCommentReturn(RbSuccessBean success);
}
