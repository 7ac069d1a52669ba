package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Recharge: gears, orders and their status. The server decides which user is meant from the token.
 */
public interface PayApi {
    /**
     * The recharge gears offered to the logged-in user.
     */
    @GET("gear/getGearListByUser")
    Observable<Response<RechargeItemBean>> GetGearListByUser();

    @GET("user/getVipUserInfo")
    Observable<Response<VipUserInfoBean>> GetVipUserInfo();

    /**
     * Body: viewType, gearId, bookId, chapterId, payChannel. Answers the order number and the
     * payment string the pay channel needs.
     */
    @POST("order/recharge")
    Observable<Response<RbOrderRechargeBean>> LorderRecharge(@Body RequestBody body);

    @GET("order/getOrderStatus")
    Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(@Query("orderNo") String orderNo);
}
