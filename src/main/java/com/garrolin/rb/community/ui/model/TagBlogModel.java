/*
 * Supplies the post list for a tag's circle and the same like, share, delete and report actions as
 * the channel and user post lists. Each call builds a request on CommunityApi from
 * RetrofitFactory.getInstance(), and no state is kept, so calls can come in any order. Action
 * methods put their arguments into a new map, pass it through MapToJsonUtil.MapToJson, and return
 * the API's Observable unchanged.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.ui.contract.TagBlogContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TagBlogModel implements TagBlogContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<Blog>>> getBlog(String circleId, int userId, int page, int type, boolean isBlogEssence) {
        // The boolean becomes the last argument as an int: true sends 3 and false sends 2. Unlike
        // the other list calls, no page size is passed here, and type goes through as given.
        return RetrofitFactory.getInstance()
                .create(CommunityApi.class).getCircleBlog(circleId, userId, page, type, isBlogEssence ? 3 : 2);
    }

    @Override
    public Observable<ServerResult<NullResult>> likeComment(int id, String levelCode) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // targetId is stored as an Integer and levelCode as the caller's String, while delete and
        // report convert every value to a String.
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
        // String.valueOf turns each int into text, so levelCode 1 is sent as "1".
        mapCommentLike.put("targetId", String.valueOf(targetId));
        mapCommentLike.put("levelCode", String.valueOf(levelCode));
        return RetrofitFactory.getInstance().create(CommunityApi.class).deleteComment(MapToJsonUtil.MapToJson(mapCommentLike));
    }

    @Override
    public Observable<ServerResult<NullResult>> report(int targetId, int targetType, int levelCode, int reportType) {
        Map<String, Object> map = new HashMap<>();
        // All four report fields are strings, and targetType, levelCode and reportType are
        // forwarded without range checks.
        map.put("targetId", String.valueOf(targetId));
        map.put("targetType", String.valueOf(targetType));
        map.put("levelCode", String.valueOf(levelCode));
        map.put("reportType", String.valueOf(reportType));
        return RetrofitFactory.getInstance().create(CommunityApi.class).report(MapToJsonUtil.MapToJson(map));
    }
}
