/*
 * Callbacks for five requests on the book-end page: recommendations by book id, book detail, gift
 * list, account discount and switch add-or-cancel. Every success method receives its bean and is
 * followed by an argument-free Onerrow method.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

/**
 * Description:读完书籍后的推荐阅读及赠送礼物
 */

public interface ReadBookEndIView extends BaseView {
    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommend);
    void RecommendBookListByBookIdOnerrowReturn();

    void BookDetailReturn(BookDetailBean bk);
    void BookDetailOnerrowReturn();

    void FindGiftListReturn(FindGiftListBean result);
    void FindGiftListOnerrowReturn();

    void GetAccountByUserReturn(AccountGetVipDiscountBean currentUserInfo);
    void GetAccountByUserOnerrowReturn();

    /**
     * Named SwitchAddOrCancelSwitchs, unlike AUtoPurchaseIView's SwitchAddOrCancelSwitchReturn, so
     * one implementation does not satisfy both interfaces.
     */
    void SwitchAddOrCancelSwitchsReturn(RbSuccessBean success);
    void SwitchAddOrCancelSwitchsOnerrowReturn();
}
