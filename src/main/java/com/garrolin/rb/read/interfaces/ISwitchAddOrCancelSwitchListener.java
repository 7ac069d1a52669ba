package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Result of turning a switch (for example auto purchase) on or off.
 */
public interface ISwitchAddOrCancelSwitchListener {
    void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean bean);

    void onSwitchAddOrCancelSwitchrFail();
}
