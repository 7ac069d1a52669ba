/*
 * Retrofit service interface whose methods each return an RxJava Observable of a
 * ServerResult-wrapped body, and a request is made only when that Observable is subscribed. The
 * two POST calls send a RequestBody that the caller builds as the raw body.
 */
package com.garrolin.rb.server.api;

import com.garrolin.rb.adapter.gift.entity.GiftResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.reading.ReadAccountResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonApi {

    /**
     * The path is relative, so it resolves against the Retrofit base URL; bookId becomes a query
     * parameter, and Retrofit leaves it out when it is null.
     */
    @GET("account/getVipDiscount")
    Observable<ServerResult<ReadAccountResult>> getAccount(@Query("bookId")String bookId);


    @GET("gift/findGiftList")
    Observable<ServerResult<GiftResult>> getGift();


    @POST("ticket/send")
    Observable<ServerResult<NullResult>> vote(@Body RequestBody body);

    @POST("order/consume")
    Observable<ServerResult<NullResult>> consume(@Body RequestBody body);
}
