/*
 * Gets the gift list through the Retrofit GiftApi proxy with no arguments, and returns the
 * Observable of the full Response so the subscriber also sees the HTTP status.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.GiftApi;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.services.GiftService;

import io.reactivex.Observable;

import retrofit2.Response;

public class GiftImpl implements GiftService{
    @Override
    public Observable<Response<FindGiftListBean>> FindGiftList() {
        return RetrofitFactory.getInstance().create(GiftApi.class).FindGiftList();
    }
}
