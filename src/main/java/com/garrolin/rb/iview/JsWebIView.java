/*
 * Marker view that adds no methods to BaseView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface JsWebIView extends BaseView {
}
