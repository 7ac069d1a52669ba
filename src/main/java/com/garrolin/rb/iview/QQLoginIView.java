package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: qq登录
 */
public interface QQLoginIView extends BaseView {
}
