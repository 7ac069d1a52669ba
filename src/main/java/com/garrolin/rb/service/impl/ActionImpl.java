/*
 * Fetches a pop-up item for a page type: getPopByPageType hands pageType unchanged to the Retrofit
 * ActionApi proxy and returns its Observable of the raw Retrofit Response.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.ActionApi;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.services.ActionService;

import io.reactivex.Observable;

import retrofit2.Response;

public class ActionImpl implements ActionService {
    @Override
    public Observable<Response<GetPopByPageTypeBean>> getPopByPageType(String pageType) {
        return RetrofitFactory.getInstance().create(ActionApi.class).getPopByPageType(pageType);
    }

}
