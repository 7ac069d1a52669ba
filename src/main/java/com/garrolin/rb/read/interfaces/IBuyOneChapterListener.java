package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Result of a chapter purchase (order/consume). Success means the request went through; the code
 * says whether the chapters were bought ("200") or the balance is too low ("102").
 */
public interface IBuyOneChapterListener {
    void onBuyOneChapterSuccess(RbSuccessBean bean);

    void onBuyOneChapterFail();
}
