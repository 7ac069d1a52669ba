/*
 * Declares fan-ranking calls for a book, each returning its bean inside a Retrofit Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface RankService {

    Observable<Response<FansRankListsBean>> FansRankList(String bookId, String wvType, String pageNo, String pageSize);

    /**
     * Takes the same bookId and wvType as FansRankList, but without paging.
     */
    Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(String bookId, String wvType);
}
