/*
 * Callbacks for the recharge history list: a RechargeListBean on success and a bare call on
 * failure.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.RechargeListBean;

/**
 * @Description: 充值记录
 */
public interface RechargeHistoryIView extends BaseView {
    void RechargeListReturn(RechargeListBean result);
    void RechargeListOnerrowReturn();
}
