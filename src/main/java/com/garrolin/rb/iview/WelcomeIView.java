/*
 * Launch screen callbacks: onOssSucc, which has no failure call, and the equipment and spread book
 * results, each paired with a no-argument failure callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

/**
 * @Description: 启动页
 */
public interface WelcomeIView extends BaseView {
    void onOssSucc();

    void EquipmentReturn(LoginActiveBean result);
    void EquipmentOnerrowReturn();

    void GetSpreadBookReturn(GetSpreadBookBean result);
    void GetSpreadBookOnerrowReturn();
}
