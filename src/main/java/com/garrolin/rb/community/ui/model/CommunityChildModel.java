/*
 * Supplies one channel's post feed and the like, share, delete and report actions on those posts.
 * Each call is turned into a request on the CommunityApi obtained from
 * RetrofitFactory.getInstance(). The class keeps no fields, so calls share no state and can come
 * in any order. The action methods put their arguments into a new map, pass it through
 * MapToJsonUtil.MapToJson, and hand the result to the matching API method. The returned Observable
 * goes straight back to the caller.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.BlogResult;
import com.garrolin.rb.community.ui.contract.CommunityChildContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 社区首页子列表数据
 */
public class CommunityChildModel implements CommunityChildContract.IModel {

    @Override
    public Observable<ServerResult<BlogResult>> getBlog(int channelId, int page, String sortType) {
        // Page size is fixed at 15 and is the third argument, after page; sortType is forwarded as
        // given.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getChannelBlog(channelId, page, 15, sortType);
    }

    @Override
    public Observable<ServerResult<NullResult>> likeComment(int id, String levelCode) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // targetId is stored as an Integer here, while deleteComment and report store it as a
        // String, so the value types differ between these requests.
        mapCommentLike.put("targetId", id);
        mapCommentLike.put("levelCode", levelCode);
        return RetrofitFactory.getInstance().create(CommunityApi.class).likeComment(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> share(String blogId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // The post id is sent under the key postId.
        mapCommentLike.put("postId", blogId);
        return RetrofitFactory.getInstance().create(CommunityApi.class).share(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> deleteComment(int targetId, int levelCode, int commentType) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // String.valueOf turns both ints into text, so a targetId of 42 is sent as "42".
        mapCommentLike.put("targetId", String.valueOf(targetId));
        mapCommentLike.put("levelCode", String.valueOf(levelCode));
        return RetrofitFactory.getInstance().create(CommunityApi.class).deleteComment(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> report(int targetId, int targetType, int levelCode, int reportType) {
        Map<String, Object> map = new HashMap<>();
        // All four report values are stored as strings, and none is range-checked before sending.
        map.put("targetId", String.valueOf(targetId));
        map.put("targetType", String.valueOf(targetType));
        map.put("levelCode", String.valueOf(levelCode));
        map.put("reportType", String.valueOf(reportType));
        return RetrofitFactory.getInstance().create(CommunityApi.class).report(MapToJsonUtil.MapToJson(map));
    }
}
