/*
 * Loads a tag's detail by circle id and follows that circle. Each call uses a CommunityApi created
 * from RetrofitFactory.getInstance(), with no state kept.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.community.ui.contract.TagDetailContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 标签详情数据
 */
public class TagDetailModel implements TagDetailContract.IModel {

    @Override
    public Observable<ServerResult<TagDetail>> getTagDetail(String circleId) {
        // circleId is forwarded unchanged to getTagDetail.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getTagDetail(circleId);

    }

    @Override
    public Observable<ServerResult<NullResult>> follow(String targetId) {
        Map<String, Object> mapCommentLike = new HashMap<>();
        // The caller's targetId is sent under the key circleId. attType is always the fixed string
        // "2", so this method cannot send any other attType.
        mapCommentLike.put("circleId", targetId);
        mapCommentLike.put("attType", String.valueOf(2));
        return RetrofitFactory.getInstance().create(CommunityApi.class).followCircle(MapToJsonUtil.MapToJson(mapCommentLike));
    }
}
