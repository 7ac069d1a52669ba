/*
 * Declares the same four callbacks as SearchEndIView: the search book list and the region's
 * recommended content, each paired with a no-argument failure call.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;

/**
 * @Description: 搜索结果
 */
public interface SearchSearchEndIView extends BaseView {
    void SearchBookListReturn(SearchBookListBean result);
    void SearchBookListOnerrowReturn();

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean result);
    void RecommendContentListByRegionIdOnerrowReturn();
}
