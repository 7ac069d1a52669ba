/*
 * Receives the detailed consumption list as a ConsumeDetailsListBean, paired with an argument-free
 * Onerrow callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ConsumeDetailsListBean;

/**
 * Description:详细消费记录
 */

public interface ConsumptionHistoryDetailIView extends BaseView {
    void ConsumeDetailsListReturn(ConsumeDetailsListBean consumeDetailsListBean );
    void ConsumeDetailsListOnerrowReturn();

}
