/*
 * Declares a popup lookup by page type, returned inside a Retrofit Response that carries the HTTP
 * status.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ActionService {
    /** 获取弹窗 */
    Observable<Response<GetPopByPageTypeBean>> getPopByPageType(String pageType);
}
