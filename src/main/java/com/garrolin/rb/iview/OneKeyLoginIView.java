/*
 * Same LoginWecat pair as LoginIView: a ServerResult of UserResult on success, or an argument-free
 * Onerrow call.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;

/**
 * @Description: 一键登录
 */
public interface OneKeyLoginIView extends BaseView {
    void LoginWecatReturn(ServerResult<UserResult> result);
    void LoginWecatOnerrowReturn();

}
