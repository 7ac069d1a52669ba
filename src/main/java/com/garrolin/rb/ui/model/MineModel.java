/*
 * Network source for the Mine contract. User info, account data and message count come from
 * MineApi, while third-party info comes from CommunityApi in the community package. Each method
 * asks RetrofitFactory for a service and returns its Observable unchanged, so subscription,
 * threading and error handling are left to the caller.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.api.MineApi;
import com.garrolin.rb.server.entity.AccountResult;
import com.garrolin.rb.server.entity.MsgNum;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.ui.contract.MineContract;

import io.reactivex.Observable;

public class MineModel implements MineContract.IModel {

    @Override
    public Observable<ServerResult<UserResult>> getUserResult() {
        return RetrofitFactory.getInstance().create(MineApi.class).getUserInfo();
    }

    @Override
    public Observable<ServerResult<AccountResult>> getUserAccount() {
        return RetrofitFactory.getInstance().create(MineApi.class).getAccount();
    }

    @Override
    public Observable<ServerResult<MsgNum>> getMsg() {
        return RetrofitFactory.getInstance().create(MineApi.class).getMsg();
    }

    @Override
    public Observable<ServerResult<ThirdResult>> getThirdInfo() {
        return RetrofitFactory.getInstance().create(CommunityApi.class).getThirdInfo();
    }
}
