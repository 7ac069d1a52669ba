/*
 * Holds one text segment's string, its on-screen Rect, a comment id and count, and a chapter id,
 * set by the constructor or setters and read back by getters.
 */
package com.garrolin.appread.server.entity.reading;

import android.graphics.Rect;

public class SegmentClick {
    private String segment;
    private int commentId;
    private Rect rect;
    private int commentNum;
    private int chapterId;

    /**
     * The Rect is stored by reference and not copied, so later changes to the caller's Rect move
     * this area too. Note that the argument order puts commentId first and segment fourth.
     */
    public SegmentClick(int commentId, Rect rect, int commentNum, String segment, int chapterId) {
        this.commentId = commentId;
        this.rect = rect;
        this.commentNum = commentNum;
        this.segment = segment;
        this.chapterId = chapterId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public Rect getRect() {
        return rect;
    }

    public String getSegment() {
        return segment;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    @Override
    public String toString() {
        // Debug text that lists all five fields. A null segment prints as null inside the quotes.
        return "SegmentClick{" +
                "segment='" + segment + '\'' +
                ", commentId=" + commentId +
                ", rect=" + rect +
                ", commentNum=" + commentNum +
                ", chapterId=" + chapterId +
                '}';
    }
}
