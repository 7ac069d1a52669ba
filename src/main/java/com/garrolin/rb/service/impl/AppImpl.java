/*
 * Fetches auto-update info by passing UpdateAutoUpdate to the Retrofit AppApi proxy and returning
 * the Observable of the full Retrofit Response, so callers can read the HTTP status.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.AppApi;
import com.garrolin.rb.service.services.AppService;

import io.reactivex.Observable;

import retrofit2.Response;

public class AppImpl implements AppService{
    @Override
    public Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate() {
        return RetrofitFactory.getInstance().create(AppApi.class).UpdateAutoUpdate();
    }
}
