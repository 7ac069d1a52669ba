package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 修改手机
 */
public interface UpdatePhoneIView extends BaseView {
}
