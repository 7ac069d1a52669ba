/*
 * Network calls for a circle page: circle detail, its post list, likes, following, sharing, and
 * deleting or reporting comments. Each method builds a CommunityApi Retrofit service and returns
 * its Observable. Write calls send a JSON string built from a map by MapToJsonUtil. likeComment,
 * share, deleteComment and report build the same bodies as their namesakes in BlogDetailModel.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.community.ui.contract.CircleContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CircleModel implements CircleContract.IModel {
    @Override
    public Observable<ServerResult<CircleDetail>> getCircle(String circleId) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getCircleDetail(circleId);
    }

    @Override
    public Observable<ServerResult<ListResult<Blog>>> getBlog(String circleId, int sort, int isSelect, int tagType, int page) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getCircleBlog(circleId, sort, isSelect, tagType, page);
    }

    @Override
    public Observable<ServerResult<NullResult>> likeComment(int targetId, String levelCode) {
        // Same body as BlogDetailModel.likeComment: targetId as a number, then levelCode.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("levelCode", levelCode);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .likeComment(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(String circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("attType", "1");
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .followCircle(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> share(String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .share(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> deleteComment(int targetId, int parentId, int postId) {
        // Both ids are sent as strings, and parentId goes under "levelCode".
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", String.valueOf(targetId));
        params.put("levelCode", String.valueOf(parentId));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .deleteComment(MapToJsonUtil.MapToJson(params));
    }

    @Override
    public Observable<ServerResult<NullResult>> report(int targetId, int targetType, int parentId, int reportType) {
        // All four ints are sent as strings, and parentId goes under "levelCode".
        Map<String,Object> map=new HashMap<>();
        map.put("targetId", String.valueOf(targetId));
        map.put("targetType",String.valueOf(targetType));
        map.put("levelCode",String.valueOf(parentId));
        map.put("reportType",String.valueOf(reportType));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .report(MapToJsonUtil.MapToJson(map));
    }
}
