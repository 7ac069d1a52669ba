package com.garrolin.rb.service.services;

import com.garrolin.rb.community.server.entity.OssConfig;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 设备服务
 */
public interface EquipmentService {
    /** 梯形活动 */
    Observable<Response<GetSpreadBookBean>> GetSpreadBook();

    /** 开启app */
    Observable<Response<LoginActiveBean>> LoginActive();

    /** 获取oss配置 */
    Observable<Response<OssConfig>> getOss();
}
