/*
 * Holds a book circle's header data from getCircleDetail, with the follow state as a string code
 * and the counts as ints. isFollowed reads that code, and addFollow adjusts the fan count after a
 * local follow change.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class CircleDetail {
    private int bookId;
    private int fansNum;
    private String attStatus;//否 1,是 2
    private String imgUrl;
    private int postNum;
    private String notes;
    private String bookName;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    /**
     * True only for attStatus "2"; "1", null or any other value reads as not followed.
     */
    public boolean isFollowed(){
        return TextUtils.equals("2",attStatus);
    }

    /**
     * Changes only fansNum, by one per call, so 10 becomes 11 for true and 9 for false. attStatus
     * is left untouched, so isFollowed keeps its old answer until setAttStatus is called.
     */
    public void addFollow(boolean isFollow){
        if(isFollow){
            fansNum++;
        }else {
            fansNum--;
        }
    }
}
