/*
 * Reading-page callbacks for the chapter list, switch state, read start, gift list, account
 * discount and bookshelf add-or-delete. Only the gift list, account and first bookshelf callbacks
 * have argument-free Onerrow pairs.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;

/**
 * @Description: 阅读页
 */
public interface ReadDetailIView extends BaseView {


    void ChapterListByBookIdReturn(ChapterListByBookIdBean chapterListByBookIdBean);
    void SwitchIsOpenSwitchReturn(SwitchIsOpenSwitchBean chapterListByBookIdBean);
    void ReadStartReturn(ReadStartBean chapterListByBookIdBean);
    /**
     * Second chapter-list callback with the same bean type as ChapterListByBookIdReturn, so two
     * chapter-list results can be told apart by which method is called.
     */
    void ChapterListByBookId2Return(ChapterListByBookIdBean chapterListByBookIdBean);

    void FindGiftListReturn(FindGiftListBean result);
    void FindGiftListOnerrowReturn();

    void GetAccountByUserOnerrowReturn();
    void GetAccountByUserReturn(AccountGetVipDiscountBean dis);

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean takeRecommendation);
    void AddOrDeleteBookRackOnerrowReturn();
    /**
     * Second bookshelf success callback, likewise with no Onerrow partner of its own.
     */
    void AddOrDeleteBookRack1Return(AddOrDeleteBookRackBean takeRecommendation);

}
