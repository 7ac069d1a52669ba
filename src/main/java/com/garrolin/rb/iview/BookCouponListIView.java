/*
 * Two request results, the coupon list and the user account, each arriving as its bean or through
 * an argument-free Onerrow method.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.CouponFindListBean;
import com.garrolin.rb.service.bean.GetAccountByUserBean;

public interface BookCouponListIView extends BaseView {
    void CouponFindListReturn(CouponFindListBean couponFindListBean);
    void CouponFindListOnerrowReturn();

    void GetAccountByUserReturn  (GetAccountByUserBean getAccountByUser);
    void GetAccountByUserOnerrowReturn();
}
