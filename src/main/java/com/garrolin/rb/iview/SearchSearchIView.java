/*
 * Callbacks for the search page: the recommended region list and a region's recommended content
 * looked up by region id. Each is paired with a no-argument failure callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

/**
 * @Description: 搜索
 */
public interface SearchSearchIView extends BaseView {
    void SearchPageRecommendRegionListReturn(SearchPageRecommendRegionListBean result);
    void SearchPageRecommendRegionListOnerrowReturn();

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean result);
    void RecommendContentListByRegionIdOnerrowReturn();
}
