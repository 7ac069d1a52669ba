/*
 * Callback contract for the switch add-or-cancel and switch-list requests. Each success method
 * receives its bean and has an argument-free Onerrow counterpart.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;

/**
 * Description: 自动购买
 */
public interface AUtoPurchaseIView extends BaseView {

    void SwitchAddOrCancelSwitchReturn(RbSuccessBean success);

    void SwitchAddOrCancelSwitchOnerrowReturn();


    void SwitchGetSwitchListReturn(SwitchGetSwitchBean switchGetSwitch);

    void SwitchGetSwitchListOnerrowReturn();


}
