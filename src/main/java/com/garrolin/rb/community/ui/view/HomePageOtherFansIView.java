package com.garrolin.rb.community.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 他人粉丝
 */
public interface HomePageOtherFansIView extends BaseView {
}
