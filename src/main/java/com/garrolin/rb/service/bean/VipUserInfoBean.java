package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of user/getVipUserInfo; a "200" code shows the VIP block of the recharge screen.
 */
public class VipUserInfoBean extends RbSuccessBean {
}
