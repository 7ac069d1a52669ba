/*
 * Post tags: getTags searches by keyword with a page size of 15, and createTag sends the new tag's
 * name and color as a JSON body built by MapToJsonUtil.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.contract.BlogTagContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BlogTagModel implements BlogTagContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<TagItem>>> getTags(int page, String keyword) {
        // The API takes the keyword first, which is the reverse of this method's parameter order.
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .searchTag(keyword, page, 15);
    }

    @Override
    public Observable<ServerResult<NullResult>> createTag(String name, String color) {
        Map<String, Object> map = new HashMap<>();
        map.put("color", color);
        map.put("tagName", name);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .createTag(MapToJsonUtil.MapToJson(map));
    }
}
