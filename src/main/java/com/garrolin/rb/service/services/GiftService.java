/*
 * Declares the fetch of the official gift list, which takes no arguments and returns a Retrofit
 * Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.FindGiftListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface GiftService {
    /** 官方礼物列表 */
    Observable<Response<FindGiftListBean>> FindGiftList();
}
