/*
 * Receives the consumption list as a ConSumeListBean, paired with an argument-free Onerrow
 * callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ConSumeListBean;

/**
 * Description:消费记录
 */

public interface ConsumptionHistoryIView extends BaseView {
    void ConsumeListReturn(ConSumeListBean consumeDetailsListBean );
    void ConsumeListOnerrowReturn();

}
