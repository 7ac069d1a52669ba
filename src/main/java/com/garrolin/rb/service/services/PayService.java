/*
 * Declares recharge calls: the gear list, VIP user info, placing a recharge order and checking an
 * order's status.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface PayService {
    /** 充值列表 */
    Observable<Response<RechargeItemBean>> GetGearListByUser();

    /** VIP用户信息 */
    Observable<Response<VipUserInfoBean>> GetVipUserInfo();

    /**
     * The caller builds the order request body.
     */
    Observable<Response<RbOrderRechargeBean>> LorderRecharge(RequestBody requestBody);

    /**
     * Looks up the status using the order number as a plain string.
     */
    Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(String orderNo);
}
