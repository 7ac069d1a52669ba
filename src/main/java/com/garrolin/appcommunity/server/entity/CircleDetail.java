/*
 * Holds a book circle's profile: follow status, book type and post and fan counts. isManga and
 * isFollowed turn string codes into booleans, and addFollow adjusts the fan count locally.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class CircleDetail {

    private String attStatus;
    private String bookType;
    private String notes;
    private int bookId;
    private String imgUrl;
    private int postNum;
    private int fansNum;
    private String bookName;

    /**
     * Moves fansNum by one in the given direction with no lower bound, so unfollowing at 0 yields
     * -1.
     */
    public void addFollow(boolean add) {
        if (add) {
            fansNum++;
        } else {
            fansNum--;
        }
    }

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    /**
     * True only when bookType is exactly "2".
     */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    /**
     * Followed only when attStatus is exactly "2", so null or any other code means not followed.
     */
    public boolean isFollowed() {
        return TextUtils.equals("2", attStatus);
    }
}
