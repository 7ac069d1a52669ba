/*
 * Reuses the search-page tab adapter unchanged for the result page's tabs, so both tab bars bind
 * names, selection styling and clicks the same way.
 */
package com.garrolin.rb.adapter;

import android.content.Context;

import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.List;

//搜索结果页推荐的分类导航，选中的一项加粗并显示下划线 (drawn as on the search page)
public class SearchEndRecomondTabTabAdapter extends SearchRecomondTabTabAdapter {

    public SearchEndRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
