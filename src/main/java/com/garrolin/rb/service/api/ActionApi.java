package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 行为轨迹. Same path as ShellApi.getPop, which reads the answer as a ServerResult.
 */
public interface ActionApi {
    /**
     * The pop to show for a page; pageType "2" is the book shop.
     */
    @GET("recommend/getPopByPageType")
    Observable<Response<GetPopByPageTypeBean>> getPopByPageType(@Query("pageType") String pageType);
}
