/*
 * Password-reset result plus two countdown hooks that return booleans. countingDown takes the
 * seconds value and countEnd takes a phone string.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.SucessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 忘记密码
 */
public interface ForgetIView extends BaseView {

    void ForgetPswdReturn(SucessBean bean);

     boolean countingDown(int second);

    boolean countEnd(String getPhone);
}
