/*
 * Settings view callback for the logout result, which carries no data.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 设置
 */
public interface SettingIView extends BaseView {
    void LoginLogoutReturn();
}
