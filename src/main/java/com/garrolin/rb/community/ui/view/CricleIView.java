package com.garrolin.rb.community.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 社区浏览
 */
public interface CricleIView extends BaseView {
}
