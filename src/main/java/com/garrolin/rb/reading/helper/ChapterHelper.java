package com.garrolin.rb.reading.helper;

import com.garrolin.rb.reading.manager.ChapterManager;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.readhttp.NetManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a book's whole chapter directory before the reader is opened, so the reader can start at
 * the first chapter or at the one last read.
 */
public class ChapterHelper {

    /**
     * Requests the directory (chapter/getChapterListByBookId, all chapters in one page, ascending)
     * and answers on the main thread: onFirstChapter then onChapterList with the formatted
     * directory, onChapterEmpty when the book has no chapter, onFirstChapterError then onError when
     * the request fails.
     */
    public static void getChapters(String bookId, OnChapterPreloadListener listener) {
        NetManager.getInstance("Tag").Apiservice().ChapterListByBookId(bookId, "1", "1", "999999")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (listener == null) {
                        return;
                    }
                    List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters = null;
                    if (bean != null && bean.getData() != null && bean.getData().getBookChapter() != null) {
                        chapters = ChapterManager.formatChapters(bean.getData().getBookChapter().getChapterList());
                    }
                    if (chapters == null || chapters.isEmpty()) {
                        listener.onChapterEmpty();
                        return;
                    }
                    listener.onFirstChapter(chapters.get(0));
                    listener.onChapterList(chapters);
                }, throwable -> {
                    if (listener == null) {
                        return;
                    }
                    String msg = throwable.getMessage() == null ? "" : throwable.getMessage();
                    listener.onFirstChapterError(msg);
                    listener.onError(msg);
                });
    }

    public interface OnChapterPreloadListener {

        void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter);

        void onFirstChapterError(String msg);

        void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList);

        void onError(String msg);

        void onChapterEmpty();
    }
}
