/*
 * Unread count result as an UnreadNumBean, paired with an argument-free Onerrow callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.UnreadNumBean;

/**
 * @Description: 主页面
 */
public interface MainIView extends BaseView {

    void UnreadNumReturn(UnreadNumBean result);

    void UnreadNumOnerrowReturn();
}
