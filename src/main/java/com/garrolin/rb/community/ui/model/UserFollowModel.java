/*
 * Lists the users someone follows, and follows or unfollows a user through CommunityApi. It
 * mirrors the fan list model, with the same page size and the same zero-id rule.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.UserFollowContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserFollowModel implements UserFollowContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<UserPage>>> getFollows(int userId, int page) {
        // Page size 15 comes before page in this call, so the two must not be swapped.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getFollow(userId, 15, page);
    }

    @Override
    public Observable<ServerResult<NullResult>> removeFollow(int cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // A cmUserId of 0 omits the key and sends an empty map.
        if (cmUserId != 0)
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).removeFollow(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(int cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // This is the same zero check as in removeFollow, so an id of 0 sends an empty follow
        // request.
        if (cmUserId != 0)
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).followUser(MapToJsonUtil.MapToJson(mapCommentLike));
    }
}
