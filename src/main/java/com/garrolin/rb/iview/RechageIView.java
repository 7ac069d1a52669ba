/*
 * Callbacks for the recharge screen: the account, the gear list, the VIP user info, the placed
 * order and the order status. The gear list, VIP info and order status each also have a
 * no-argument failure callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.GetAccountByUserBean;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

/**
 * @Description: 充值
 */
public interface RechageIView extends BaseView {
    /**
     * Only a success callback is declared for the account lookup.
     */
    void GetAccountByUserReturn(GetAccountByUserBean result);

    void GetGearListByUser(RechargeItemBean result);
    void GetGearListByUserOnerrowReturn();

    void VipUserInfoReturn(VipUserInfoBean result);
    void VipUserInfoOnerrowReturn();

    /**
     * Has no error counterpart: a failed order only toasts.
     */
    void LorderRecharge(RbOrderRechargeBean result);

    void OrderGetOrderStatusReturn(RechargeAlipayBean result);
    void OrderGetOrderStatusOnerrowReturn();
}
