package com.garrolin.rb.community.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 用户关注列表
 */
public interface FocusUserIView extends BaseView {
}
