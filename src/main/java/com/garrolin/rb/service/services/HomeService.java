/*
 * Declares the home and store calls for rank configs, channels, store sections, rank lists and
 * classification lists. Each returns its bean inside a Retrofit Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeService {
    Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList();

    /**
     * Takes a single firstLevelId to select the channels listed.
     */
    Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(String firstLevelId);

    Observable<Response<BookShopBean>> BookShop(String businessId, String pageNo, String pageSize);

    /**
     * Needs both rankId and rankType along with the paging pair.
     */
    Observable<Response<GetRankListBean>> GetRankList(String rankId, String rankType,
            String pageNo, String pageSize);

    /**
     * Pages by pageNo alone; no page size is passed.
     */
    Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(String level,
            String sortType, String pageNo);
}
