/*
 * Callbacks for other-account lookup and Wecat binding. Only the lookup has an Onerrow
 * counterpart, so binding results arrive solely through BindWecatReturn.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.UserOtherAccountBean;

/**
 * @Description: 账号与安全
 */
public interface AccountSecurityIView extends BaseView {
    void UserOtherAccountReturn(UserOtherAccountBean result);
    void UserOtherAccountOnerrowReturn();

    void BindWecatReturn(RbSuccessBean success);



}
