package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.FindGiftListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Gift list for rewards. Same path as CommonApi.getGift.
 */
public interface GiftApi {
    @GET("gift/findGiftList")
    Observable<Response<FindGiftListBean>> FindGiftList();
}
