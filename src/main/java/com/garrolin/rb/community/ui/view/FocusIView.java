package com.garrolin.rb.community.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 关注
 */
public interface FocusIView extends BaseView {
}
