/*
 * Sends payment calls to the Retrofit PayApi proxy. The recharge tier list and VIP info need no
 * input, order status takes an order number, and recharge sends a RequestBody built by the caller.
 * All four return an Observable of the raw Retrofit Response.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.PayApi;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;
import com.garrolin.rb.service.services.PayService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PayImpl implements PayService {
    @Override
    public Observable<Response<RechargeItemBean>> GetGearListByUser() {
        return RetrofitFactory.getInstance().create(PayApi.class).GetGearListByUser();
    }

    /**
     * The order number is sent as given; any polling or retrying is left to the subscriber.
     */
    @Override
    public Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(String orderNo) {
        return RetrofitFactory.getInstance().create(PayApi.class).OrderGetOrderStatus(orderNo);
    }

    /**
     * Only passes the body on, so amount and item details must already be in it.
     */
    @Override
    public Observable<Response<RbOrderRechargeBean>> LorderRecharge(RequestBody body) {
        return RetrofitFactory.getInstance().create(PayApi.class).LorderRecharge(body);
    }

    @Override
    public Observable<Response<VipUserInfoBean>> GetVipUserInfo() {
        return RetrofitFactory.getInstance().create(PayApi.class).GetVipUserInfo();
    }
}
