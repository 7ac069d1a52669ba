/*
 * Book-detail screen callbacks for gift list, account discount, book detail, chapter list,
 * bookshelf add-or-delete, thumbs, comment list, recommendations, fans rank and user info. Every
 * success method except ChapterListByBookIdReturn pairs with an argument-free Onerrow method.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

/**
 * 书籍详情
 */

public interface BookDetailIView extends BaseView {
    void FindGiftListReturn(FindGiftListBean result);
    void FindGiftListOnerrowReturn();

    void GetAccountByUserOnerrowReturn();
    /**
     * Unlike BookCouponListIView, the account result here is an AccountGetVipDiscountBean, not a
     * GetAccountByUserBean.
     */
    void GetAccountByUserReturn(AccountGetVipDiscountBean dis);


    void BookDetailReturn(BookDetailBean bk);
    void BookDetailOnerrowReturn();

    void ChapterListByBookIdReturn(ChapterListByBookIdBean chapter);

    /**
     * Bookshelf add-or-delete success carries an AddOrDeleteBookRackBean rather than the
     * RbSuccessBean used by the thumb callbacks.
     */
    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean success);
    void AddOrDeleteBookRackOnerrowReturn();
    void AddOrDeleteThumbReturn(RbSuccessBean success);
    void AddOrDeleteThumbOnerrowReturn();
  // 书籍评论列表回调
    void AppCommentListReturn(AppCommentListBean commentList);
    void AppCommentListOnerrowReturn();
 // 书籍相关推荐回调
    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommend);
    void RecommendBookListByBookIdOnerrowReturn();

    void FansRankListReturn(FansRankListsBean read);
    void FansRankListOnerrowReturn();
    /**
     * User info is wrapped in ServerResult rather than delivered as a bare bean like the other
     * results.
     */
    void userInfoReturn(ServerResult<UserResult> read);
    void userInfoOnerrowReturn();
}
