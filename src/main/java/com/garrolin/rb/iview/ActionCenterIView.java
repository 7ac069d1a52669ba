/*
 * Receives the notice-list result as a ListNoticesBean, paired with an argument-free Onerrow
 * callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ListNoticesBean;

/**
 * @Description: 活动中心的
 */

public interface ActionCenterIView extends BaseView {
    void listNoticesReturn(ListNoticesBean result);
    void listNoticesOnerrowReturn();


}
