/*
 * Holds one book comment as the comment list endpoint returns it: author details, text, creation
 * time as a string, reply and like counts, and the current user's like flag. It has only plain
 * accessors with no checks; isLike is the one derived value.
 */
package com.garrolin.rb.reading.server.entity;

import android.text.TextUtils;

/**
 * A comment on a book (comment/getAppCommentList).
 */
public class NovelComment {
    private int commentId;
    private int cmUserId;
    private String nickName;
    private String userImgUrl;
    private String commentContent;
    /**
     * Kept as the string received and never parsed here.
     */
    private String createTime;
    private int replyNum;
    private int thumbNum;
    /**
     * "1" when the user liked the comment.
     */
    private String isThumb;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    /**
     * TextUtils.equals accepts null, so an absent flag gives false, as do "0" and any value other
     * than exactly "1".
     */
    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }
}
