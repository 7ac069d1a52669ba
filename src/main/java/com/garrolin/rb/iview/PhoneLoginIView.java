/*
 * Phone-code request and LoginWecat login callbacks. The code request yields an RbSuccessBean and
 * login yields a ServerResult of UserResult; both pair with argument-free Onerrow methods.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;

/**
 * @Description: 登录
 */
public interface PhoneLoginIView extends BaseView {
    void LoginGetPhoneCodeReturn(RbSuccessBean success);
    void LoginGetPhoneCodeOnerrowReturn();


    void LoginWecatReturn(ServerResult<UserResult> result);
    void LoginWecatOnerrowReturn();

}
