/*
 * Serves rank configuration, classification lists, rank lists, channel lists and book-shop pages
 * by calling the Retrofit HomeApi proxy. Every argument passes through unchanged and in order, and
 * every result is an Observable of a Retrofit Response; nothing is cached or combined here.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.HomeApi;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;
import com.garrolin.rb.service.services.HomeService;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeImpl implements HomeService {

    @Override
    public Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList() {
        return RetrofitFactory.getInstance().create(HomeApi.class).ConfigRankConfigList();
    }

    /**
     * type, page and size are all Strings, so only their order keeps them apart when they reach
     * HomeApi.
     */
    @Override
    public Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams( String type, String page,String size) {
        return RetrofitFactory.getInstance().create(HomeApi.class).BookClassifyGetBookClassifyListByParams(type, page,size);
    }

    /**
     * Four Strings sent by position: gender, rankId, page, size. For example, page 2 with 20 items
     * reaches HomeApi as page "2" and size "20".
     */
    @Override
    public Observable<Response<GetRankListBean>> GetRankList(String gender,String rankId, String page,String size) {
        return RetrofitFactory.getInstance().create(HomeApi.class).GetRankList(gender,rankId, page,size);
    }

    @Override
    public Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(String channelId) {
        return RetrofitFactory.getInstance().create(HomeApi.class).ChannelGetChannelListByLevelId(channelId);
    }

    /**
     * channelId is sent along with the paging strings; ChannelGetChannelListByLevelId above takes
     * a channelId too but has no paging.
     */
    @Override
    public Observable<Response<BookShopBean>> BookShop(String channelId, String page, String size) {
        return RetrofitFactory.getInstance().create(HomeApi.class).BookShop(channelId,page, size);
    }
}
