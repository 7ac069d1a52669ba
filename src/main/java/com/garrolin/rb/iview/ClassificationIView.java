/*
 * Callbacks for three requests: the rank list, the rank config list and the book classify list by
 * params. Each success method receives its bean and is followed by an argument-free Onerrow
 * method; ClassificationNewIView declares identical methods.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

/**
 * Description:书库
 */

public interface ClassificationIView extends BaseView {
    void GetRankListReturn(GetRankListBean getRankList);
    void GetRankListOnerrowReturn();

    void ConfigRankConfigListReturn(ConfigRankConfigListBean cgcl);
    void ConfigRankConfigListOnerrowReturn();

    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean book);
    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();
}
