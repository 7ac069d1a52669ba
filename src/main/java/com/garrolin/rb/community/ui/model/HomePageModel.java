/*
 * Loads a personal page, either by user id or by author id, and lets the viewer follow, unfollow
 * or send a report through CommunityApi. Ids arrive here as Strings, unlike the int ids used by
 * the fan and follow list models. Each method obtains CommunityApi from
 * RetrofitFactory.getInstance(), and the class holds no fields.
 */
package com.garrolin.rb.community.ui.model;

import android.text.TextUtils;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.HomePageContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 主页数据
 */
public class HomePageModel implements HomePageContract.IModel {

    @Override
    public Observable<ServerResult<UserPage>> getUserPage(String userId) {
        return RetrofitFactory.getInstance().create(CommunityApi.class).userPage(userId);
    }

    @Override
    public Observable<ServerResult<UserPage>> getAuthorPage(String authorId) {
        // Author pages use a separate API method, authorPage, from user pages, so the id passed in
        // must match the method chosen.
        return RetrofitFactory.getInstance().create(CommunityApi.class).authorPage(authorId);
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(String cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // A null or empty cmUserId leaves the key out and sends an empty map.
        if (!TextUtils.isEmpty(cmUserId))
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).followUser(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> removeFollow(String cmUserId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // The same empty check as in follow applies before the unfollow request.
        if (!TextUtils.isEmpty(cmUserId))
            mapCommentLike.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).removeFollow(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> report(String targetId, int targetType, int levelCode, int reportType) {
        Map<String, Object> map = new HashMap<>();
        // targetId is stored as the String given, with no empty check. The three int fields are
        // turned into strings, so reportType 3 becomes "3".
        map.put("targetId", targetId);
        map.put("targetType", String.valueOf(targetType));
        map.put("levelCode", String.valueOf(levelCode));
        map.put("reportType", String.valueOf(reportType));
        return RetrofitFactory.getInstance().create(CommunityApi.class).report(MapToJsonUtil.MapToJson(map));
    }
}
