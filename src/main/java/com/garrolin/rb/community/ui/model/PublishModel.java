/*
 * Publishes a post by converting the request's map with MapToJsonUtil.MapToJson and sending it to
 * CommunityApi.publish, returning the PostResult stream.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.PostResult;
import com.garrolin.rb.community.server.request.PublishRequest;
import com.garrolin.rb.community.ui.contract.PublishContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import io.reactivex.Observable;

public class PublishModel implements PublishContract.IModel {

    @Override
    public Observable<ServerResult<PostResult>> publish(PublishRequest res) {
        // res must not be null, since getMap is called on it. Whatever keys PublishRequest holds
        // are passed to MapToJson without change.
        return RetrofitFactory.getInstance().create(CommunityApi.class).publish(MapToJsonUtil.MapToJson(res.getMap()));
    }
}
