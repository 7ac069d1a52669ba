package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fan ranks of a book. countType picks the period the rank counts over.
 */
public interface RankApi {
    /**
     * Same path and parameters as ReadApi.fansResult.
     */
    @GET("rank/getFansRankList")
    Observable<Response<FansRankListsBean>> FansRankList(@Query("bookId") String bookId, @Query("countType") String countType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * The logged-in user's own place in the same rank; the server takes the user from the token.
     */
    @GET("rank/getFansRankByUser")
    Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(@Query("bookId") String bookId, @Query("countType") String countType);
}
