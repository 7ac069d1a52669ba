/*
 * Loads the community home data: the channel list and the getThirdInfo result. Both are plain
 * pass-throughs to CommunityApi with no parameters and no stored state.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.CommunityChannel;
import com.garrolin.rb.community.ui.contract.CommunityContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.ThirdResult;

import io.reactivex.Observable;

/**
 * @Description 社区首页数据
 */
public class CommunityModel implements CommunityContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<CommunityChannel>>> getChannel() {
        // Nothing is cached, so each call goes back to the API; callers that need the channels
        // again must call this again.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getChannel();
    }

    @Override
    public Observable<ServerResult<ThirdResult>> getThirdInfo() {
        return RetrofitFactory.getInstance().create(CommunityApi.class).getThirdInfo();
    }
}
