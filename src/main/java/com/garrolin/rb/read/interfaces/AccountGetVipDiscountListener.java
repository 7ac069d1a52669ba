package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

/**
 * Result of the VIP discount request. Success means the request went through; the bean's code
 * still has to be checked.
 */
public interface AccountGetVipDiscountListener {
    void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean bean);

    void onAccountGetVipDiscountFail();
}
