/*
 * Followed circles: getFollows loads them page by page with size 15 for an attType, and follow
 * sends circleId with an attType chosen by a boolean, as JSON through followCircle.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.community.ui.contract.CircleFollowContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CircleFollowModel implements CircleFollowContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<TagCircle>>> getFollows(int page, int attType) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getFollowTag(page, attType, 15);
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(String circleId, boolean isLove) {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        // Maps true to "1" and false to "2", so both states use the one followCircle endpoint,
        // e.g. follow(id, false) sends attType "2".
        map.put("attType", isLove ? "1" : "2");
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .followCircle(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> removeFollow(String circleId) {
        return null;
    }
}
