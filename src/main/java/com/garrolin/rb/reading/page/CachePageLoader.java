package com.garrolin.rb.reading.page;

import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.util.manager.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

/**
 * Reads chapters from the book cache the reading presenter fills: "<chapterId>.acg" for a free
 * chapter, "<chapterId>_<userId>.acg" for a paid one that is open, "<chapterId>_clip.acg" for the
 * excerpt of a locked one. A chapter not stored yet throws, and the loader then asks its listener
 * to request it.
 */
public class CachePageLoader extends PageLoader {

    public CachePageLoader(PageView pageView, String bookId, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean) {
        super(pageView, bookId, bean);
    }

    @Override
    protected BufferedReader getChapterReader(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, String bookId) throws Exception {
        String name;
        if ("1".equals(chapter.getIsFee())) {
            name = chapter.isLock() ? chapter.getChapterId() + "_clip" : chapter.getChapterId() + "_" + UserManager.getInstance().getUserId();
        } else {
            name = String.valueOf(chapter.getChapterId());
        }
        File file = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + name + ".acg");
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new BufferedReader(new FileReader(file));
    }
}
