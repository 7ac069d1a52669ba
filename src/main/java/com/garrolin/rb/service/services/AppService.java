/*
 * Declares the app-version check, which returns the update bean inside a Retrofit Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AppService {
    /** app版本信息*/
    Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate();
}
