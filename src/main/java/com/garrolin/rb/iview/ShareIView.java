package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 分享
 */
public interface ShareIView extends BaseView {
}
