/*
 * Receives the recommended content list for a region id as a bean, paired with an argument-free
 * Onerrow callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

/**
 * Description:书城更多页面
 */

public interface BookShopMoreIView extends BaseView {
    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean cgcl);
    void RecommendContentListByRegionIdOnerrowReturn();
}
