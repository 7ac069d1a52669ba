/*
 * Phone binding callbacks: the bind result as an RbSuccessBean, a save confirmation, and the SMS
 * countdown or its error text.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 绑定手机
 */
public interface UpdataPhoneIView extends BaseView {
    void BindPhoneReturn(RbSuccessBean result);

    void saveSucc();

    void wechatGetSmsSendReturn(int countingTime);
    void wechatGetSmsSendOerrow(String msg);
}
