/*
 * Two fan-ranking results, the rank list and the rank by user. Both are success-only and have no
 * Onerrow methods.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

/**
 * Description:榜单列表
 */

public interface FansListChildIView extends BaseView {
    void  FansRankListReturn(FansRankListsBean read);
    void GetFansRankByUserReturn(GetFansRankByUserBean fansRankListsBean);
}
