package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 自动购买
 */

public interface AutomaticBuyIView extends BaseView {
}
