/*
 * Declares three parameterless calls: a POST to login/active, a GET of file/sts/token decoded into
 * OssConfig, and a GET of creative/getSpreadBook. Each returns an Observable of the HTTP Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.community.server.entity.OssConfig;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EquipmentApi {

    @POST("login/active")
    Observable<Response<LoginActiveBean>> LoginActive();

    @GET("file/sts/token")
    Observable<Response<OssConfig>> getOss();

    @GET("creative/getSpreadBook")
    Observable<Response<GetSpreadBookBean>> GetSpreadBook();
}
