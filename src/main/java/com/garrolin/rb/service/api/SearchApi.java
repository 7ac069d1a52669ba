package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search and the recommend regions shown around it. Paging values go as strings.
 */
public interface SearchApi {
    /**
     * Same path as CommunityApi.searchNovel.
     */
    @GET("book/searchBookList")
    Observable<Response<SearchBookListBean>> SearchBookList(@Query("keyword") String keyword, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * The recommend regions (tabs) of the search page; the search screen asks for channel "3".
     */
    @GET("recommend/getSearchPageRecommendRegionList")
    Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(@Query("channelId") String channelId);

    /**
     * One page of the books of a recommend region.
     */
    @GET("recommend/getRecommendContentListByRegionId")
    Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(@Query("regionId") String regionId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
}
