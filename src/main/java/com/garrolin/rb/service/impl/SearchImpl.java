/*
 * Sends search requests to the Retrofit SearchApi proxy: recommendation regions for a channel,
 * keyword search, and recommended content for a region. The last two are paged by page and size
 * strings. Nothing is trimmed or encoded here, so keywords reach SearchApi exactly as the caller
 * passed them.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.SearchApi;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.service.services.SearchService;

import io.reactivex.Observable;

import retrofit2.Response;

public class SearchImpl implements SearchService {
    @Override
    public Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(String channelId) {
        return RetrofitFactory.getInstance().create(SearchApi.class).SearchPageRecommendRegionList(channelId);
    }

    /**
     * keywords, page and size are sent in that order; an empty keywords string is not rejected
     * here.
     */
    @Override
    public Observable<Response<SearchBookListBean>> SearchBookList(String keywords, String page, String size) {
        return RetrofitFactory.getInstance().create(SearchApi.class).SearchBookList(keywords, page, size);
    }

    @Override
    public Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(String regionId, String page, String size) {
        return RetrofitFactory.getInstance().create(SearchApi.class).RecommendContentListByRegionId(regionId, page, size);
    }
}
