/*
 * Same callbacks as SendCodeIView: the SMS send gives an int countdown or an error text, and the
 * phone login gives a ServerResult of UserResult or a bare failure.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;

/**
 * @Description: 验证码登录
 */
public interface SendCodeLoginIView extends BaseView {
    void wechatGetSmsSendReturn(int countingdown);
    void wechatGetSmsSendOerrow(String errormsg);

    void LoginPhoneReturn(ServerResult<UserResult> result);
    void LoginPhoneOnerrowReturn();
}
