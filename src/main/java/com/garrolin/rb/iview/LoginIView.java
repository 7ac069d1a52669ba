/*
 * Login result delivered as a ServerResult wrapping UserResult, paired with an argument-free
 * Onerrow callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;

/**
 * @Description: 登录
 */
public interface LoginIView extends BaseView {
    void LoginWecatReturn(ServerResult<UserResult> result);
    void LoginWecatOnerrowReturn();

}
