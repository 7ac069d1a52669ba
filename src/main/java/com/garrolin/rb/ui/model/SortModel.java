/*
 * Model for SortContract that loads sort tabs, sort parameters and a page of sorted books through
 * HomeApi. getSortNovel forwards its rank, tag, page and page-size strings unchanged, while
 * getSortTab sends no arguments and getSortParam sends fixed ones.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.SortResult;
import com.garrolin.rb.server.entiity.sort.SortNovelResult;
import com.garrolin.rb.server.entiity.sort.SortParamResult;
import com.garrolin.rb.service.api.HomeApi;
import com.garrolin.rb.ui.contract.SortContract;

import io.reactivex.Observable;

public class SortModel implements SortContract.IModel {
    @Override
    public Observable<ServerResult<SortResult>> getSortTab() {
        return RetrofitFactory.getInstance().create(HomeApi.class).getSortTab();
    }

    @Override
    public Observable<ServerResult<SortParamResult>> getSortParam(int type) {
        return RetrofitFactory.getInstance().create(HomeApi.class).getSortParams(null, "1","20");
    }

    @Override
    public Observable<ServerResult<SortNovelResult>> getSortNovel(String rank, String getTag,
                                                                  String page, String pageSize) {
        // The caller decides paging by passing page and pageSize as strings.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .getSortBook(rank, getTag, page, pageSize);
    }
}
