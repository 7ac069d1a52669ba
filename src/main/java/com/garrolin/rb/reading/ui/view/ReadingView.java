/*
 * Declares the callbacks a reading screen receives: chapter-list and directory results, discount
 * and subscription outcomes, paragraph comment counts and threads, thumbs and deletions, voices,
 * gifts, shelf changes, page errors, and the scroll and preload steps between chapters. Many
 * methods pass a ChapterListBean together with an isOnline flag, so each handler is told which
 * chapter the event concerns alongside that flag.
 */
package com.garrolin.rb.reading.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.reading.model.TxtPage;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import java.util.List;

public interface ReadingView extends BaseView {
    void onDirectoryFailed();

    /**
     * Gets the discount data plus the same chapter, int mPageFactory and online flag that
     * onSubscribeSucc receives.
     */
    void onDiscountSucc(AccountGetVipDiscountBean data, int mPageFactory, boolean isOnline, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean pickChapter);

    void onSubscribeSucc(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean pickChapter, int mPageFactory, boolean isOnline);

    void onDiscountError();

    void onSegmentsList(List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> bookList, int chapterIndex);

    void onSegmentComments(List<ParagraphCommListBean.DataBean.ParaComment> commentList, int toPosition, int paraIndex, int brightColor, String content);

    void onDirectorySucc(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list, boolean scrollEnable, boolean isOnline, String bookId,
                         String chapterOrder, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean preChapter, boolean isPreCacheSucc, int dataSourceIndex, boolean canClick);

    void addSegmentSucc(int removeId, String comment, int toPosition);

    void onAddThumb(int remove, int number);

    void onDeleteSegment(int remove, int number, String content);

    void onVoiceList(List<Voice> voices);

    /**
     * updatePrePage and updateNextPage carry only an int error type and no page data.
     */
    void updatePrePage(int errorType);

    void updateNextPage(int errorType);

    void showMessage(String msg);

    /**
     * scrollPre and scrollNext share one signature: paged chapter content, the online flag and the
     * chapter order as an int.
     */
    void scrollPre(List<TxtPage> chapterDetailBookSource, boolean isOnline, int chapterOrder);


    /**
     * preloadNext receives the table-of-contents size, but this method receives a chapter order.
     */
    void preloadPrev(int chapterOrder, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean preChapter);

    void onGiftListError();

    void onGiftList(List<FindGiftListBean.DataBean.GiftItem> data, int type);

    void ChapterListByBookIdReturn(ChapterListByBookIdBean ChapterListByBookIdBean);

    void ReadStartReturn(ReadStartBean ReadStartBean);

    void scrollNext(List<TxtPage> chapterDetailBookSource, boolean isOnline, int chapterOrder);

    void preloadNext(int tocSize, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean nextChapter);

    void loadContent(boolean isOnline, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean pickChapter, boolean show);

    void addShelfSucc(boolean isAdd);

    void onScrollNextLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean pickChapter, boolean isOnline);

    void onScrollPrevLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean pickChapter, boolean isOnline);

    void onAutoSubscribe(boolean res, boolean isAuto);

    /**
     * Differs from ReadingEndView's one-argument onAutoSubscribeReset by also carrying a fromStock
     * flag and the current chapter.
     */
    void onAutoSubscribeReset(boolean fromStock, boolean isAuto, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean currentChapter);
}
