package com.garrolin.rb.service.api;

import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * App version check. Same path as LibraryApi.getUpdate.
 */
public interface AppApi {
    @GET("update/autoUpdate")
    Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate();
}
