package com.garrolin.rb.reading.server.entity;

import java.util.List;

/**
 * The chapter list of a book (chapter/getChapterListByBookId, under bookChapter).
 */
public class ChapterFrame {
    private List<Chapter> chapterList;

    public List<Chapter> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<Chapter> chapterList) {
        this.chapterList = chapterList;
    }
}
