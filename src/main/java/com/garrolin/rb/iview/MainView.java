/*
 * Marker view with no methods beyond BaseView's.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface MainView extends BaseView {
}
