/*
 * Bundles a text segment, comment id, comment count, screen Rect and chapter id into one object,
 * set by the constructor and changeable through setters.
 */
package com.garrolin.rb.reading.model;

import android.graphics.Rect;

public class SegmentClick {
    private String segment;
    private int commentId;
    /**
     * Stored as the same Rect object the caller passes in, so later changes to that Rect show
     * here.
     */
    private Rect rect;
    private int commentNum;
    private int chapterId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    /**
     * Parameter order differs from field order: comment id, rect, comment count, segment, then
     * chapter id.
     */
    public SegmentClick(int commentId, Rect rect, int commentNum, String segment, int chapterId) {
        this.commentId = commentId;
        this.rect = rect;
        this.commentNum = commentNum;
        this.segment = segment;
        this.chapterId = chapterId;
    }

    /**
     * The string lists four fields and leaves out chapterId.
     */
    @Override
    public String toString() {
        return "SegmentClick{" +
                "segment='" + segment + '\'' +
                ", commentId=" + commentId +
                ", rect=" + rect +
                ", commentNum=" + commentNum +
                '}';
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
