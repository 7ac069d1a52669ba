/*
 * Offers three calls with no arguments on the Retrofit EquipmentApi proxy. Each gets the proxy
 * from RetrofitFactory on every call and returns the Observable of the raw Response.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.community.server.entity.OssConfig;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.EquipmentApi;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;
import com.garrolin.rb.service.services.EquipmentService;

import io.reactivex.Observable;

import retrofit2.Response;

public class EquipmentImpl implements EquipmentService {
    @Override
    public Observable<Response<LoginActiveBean>> LoginActive() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class).LoginActive();
    }

    @Override
    public Observable<Response<GetSpreadBookBean>> GetSpreadBook() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class).GetSpreadBook();
    }

    /**
     * Unlike the other two, this returns the OssConfig entity from the community server package
     * rather than a service bean.
     */
    @Override
    public Observable<Response<OssConfig>> getOss() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class).getOss();
    }
}
