/*
 * Declares search-page calls: the region list for a page, and paged book and content lists for
 * each region.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface SearchService {
    /**
     * Takes the same region id, page number and page size as RecommendContentListByRegionId, but
     * returns search results.
     */
    Observable<Response<SearchBookListBean>> SearchBookList(String recommendRegionId, String pageNo, String pageSize);

    Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(String pageId);

    /**
     * Returns region content instead of search results, using the same paging arguments.
     */
    Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(String recommendRegionId, String pageNo, String pageSize);
}
