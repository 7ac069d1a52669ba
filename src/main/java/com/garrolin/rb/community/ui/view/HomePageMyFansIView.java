package com.garrolin.rb.community.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 我的粉丝
 */
public interface HomePageMyFansIView extends BaseView {
}
