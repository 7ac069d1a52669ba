/*
 * Fetches a user's fan list and follows or unfollows a user through CommunityApi. The API is
 * created from RetrofitFactory.getInstance() on each call, and nothing is kept between calls.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.CommunityFansContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 粉丝页面数据
 */
public class CommunityFansModel implements CommunityFansContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<UserPage>>> getFans(int userId, int page) {
        // Page size 15 comes before page in this call, the reverse of the order getUserBlog uses,
        // so check the CommunityApi signature before changing the arguments.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getFans(userId, 15, page);
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(int cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // A cmUserId of 0 leaves the key out, so the request carries an empty map rather than an
        // id of 0.
        if (cmUserId != 0)
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).followUser(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> removeFollow(int cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // The same zero check as in follow applies, so 0 also sends an empty map here.
        if (cmUserId != 0)
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).removeFollow(MapToJsonUtil.MapToJson(mapCommentLike));
    }
}
