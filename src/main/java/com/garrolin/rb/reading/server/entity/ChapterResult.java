/*
 * Wraps the ChapterFrame found under bookChapter in a chapter list response.
 */
package com.garrolin.rb.reading.server.entity;

public class ChapterResult {

    private ChapterFrame bookChapter;

    public ChapterFrame getBookChapter() {
        return bookChapter;
    }

    public void setBookChapter(ChapterFrame bookChapter) {
        this.bookChapter = bookChapter;
    }
}
