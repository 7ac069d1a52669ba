/*
 * Same notice-list pair as ActionCenterIView: a ListNoticesBean result or an argument-free Onerrow
 * call.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ListNoticesBean;

public interface CCMailIView extends BaseView {
    void listNoticesReturn(ListNoticesBean result);
    void listNoticesOnerrowReturn();


}
