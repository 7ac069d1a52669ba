package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 每月锄奸
 */

public interface BladeChildIView extends BaseView {
}
