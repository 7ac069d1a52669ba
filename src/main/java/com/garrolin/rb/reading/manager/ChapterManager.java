package com.garrolin.rb.reading.manager;

import com.garrolin.rb.reading.server.entity.Chapter;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares chapter directories for the reader. The reader uses a chapter's sortNum as its index
 * in the directory (page loader, chapter bar, scroll list), so each chapter's sortNum is set to its
 * position, counted from 0, after empty entries are dropped.
 */
public class ChapterManager {

    public static List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> formatChapters(
            List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
        List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list = new ArrayList<>();
        if (chapters == null) {
            return list;
        }
        for (ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter : chapters) {
            if (chapter != null) {
                chapter.setSortNum(list.size());
                list.add(chapter);
            }
        }
        return list;
    }

    public static List<Chapter> formatChapter(List<Chapter> chapters) {
        List<Chapter> list = new ArrayList<>();
        if (chapters == null) {
            return list;
        }
        for (Chapter chapter : chapters) {
            if (chapter != null) {
                chapter.setSortNum(list.size());
                list.add(chapter);
            }
        }
        return list;
    }
}
