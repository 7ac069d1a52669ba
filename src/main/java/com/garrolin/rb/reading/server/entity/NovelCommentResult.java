/*
 * Wraps one response's comment list. bookCommentList stays null until set, so callers check it
 * before iterating.
 */
package com.garrolin.rb.reading.server.entity;

import java.util.List;

/**
 * Payload of comment/getAppCommentList.
 */
public class NovelCommentResult {
    private List<NovelComment> bookCommentList;

    public List<NovelComment> getBookCommentList() {
        return bookCommentList;
    }

    public void setBookCommentList(List<NovelComment> bookCommentList) {
        this.bookCommentList = bookCommentList;
    }
}
