/*
 * Declares the bookstore home, channel, classify and ranking endpoints. Three paths are declared
 * twice with the same parameters but different result types. One form yields a ServerResult
 * holding a sort entity, and the other a Response holding a generated bean, so the same reply is
 * decoded through whichever model the caller picks. The ServerResult forms expose only the decoded
 * body, without the HTTP status or headers.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.SortResult;
import com.garrolin.rb.server.entiity.sort.SortNovelResult;
import com.garrolin.rb.server.entiity.sort.SortParamResult;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * channelId selects the region list, and pageNo and pageSize page through it. Any of them that
     * is null is left out of the URL.
     */
    @GET("recommend/getRecommendRegionListByChannelId")
    Observable<Response<BookShopBean>> BookShop(@Query("channelId") String channelId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("channel/getChannelListByLevelId")
    Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(@Query("pageType") String pageType);

    @GET("classify/getBookClassifyListByParams")
    Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(@Query("classifyId") String classifyId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Builds the same request as GetRankList; only the decoded type differs.
     */
    @GET("rank/getRankList")
    Observable<ServerResult<SortNovelResult>> getSortBook(@Query("rankCode") String rankCode, @Query("countType") String countType, @Query("classifyId") String classifyId, @Query("pageNo") String pageNo);

    @GET("rank/getRankList")
    Observable<Response<GetRankListBean>> GetRankList(@Query("rankCode") String rankCode, @Query("countType") String countType, @Query("classifyId") String classifyId, @Query("pageNo") String pageNo);

    /**
     * Builds the same request as BookClassifyGetBookClassifyListByParams, decoded into
     * SortParamResult instead.
     */
    @GET("classify/getBookClassifyListByParams")
    Observable<ServerResult<SortParamResult>> getSortParams(@Query("classifyId") String classifyId,
                                                            @Query("pageNo") String pageNo,
                                                            @Query("pageSize") String pageSize);

    /**
     * Takes no parameters and shares its path with ConfigRankConfigList.
     */
    @GET("rank/config/list")
    Observable<ServerResult<SortResult>> getSortTab();

    @GET("rank/config/list")
    Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList();
}
