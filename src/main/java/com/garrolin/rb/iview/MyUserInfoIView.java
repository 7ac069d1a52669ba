/*
 * Account and user-info callbacks for profile editing. Account data comes as a
 * GetAccountByUserBean and user info as a ServerResult of UserResult, each paired with an
 * argument-free Onerrow method.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.GetAccountByUserBean;

/**
 * Description:修改个人信息
 */

public interface MyUserInfoIView extends BaseView {
    void GetAccountByUserReturn(GetAccountByUserBean result);
    void GetAccountByUserOnerrowReturn();

    void userInfoReturn(ServerResult<UserResult> read);
    void userInfoOnerrowReturn();
}
