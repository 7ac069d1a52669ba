/*
 * Sends fan-ranking queries to the Retrofit RankApi proxy: a paged list for a book and type, and
 * one user's rank for the same book and type.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.RankApi;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.service.services.RankService;

import io.reactivex.Observable;

import retrofit2.Response;

public class RankImpl implements RankService{
    @Override
    public Observable<Response<FansRankListsBean>> FansRankList(String bookId, String type, String pageNum, String pageSize) {
        return RetrofitFactory.getInstance().create(RankApi.class).FansRankList(bookId, type,  pageNum, pageSize);
    }

    /**
     * Unlike FansRankList, this takes no paging values; bookId and type pass through unchanged.
     */
    @Override
    public Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(String bookId, String type) {
        return RetrofitFactory.getInstance().create(RankApi.class).GetFansRankByUser(bookId, type);
    }
}
