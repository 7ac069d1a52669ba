package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.blog.TagItem;

/**
 * A tag and its counts (circle/getTagDetail).
 */
public class TagDetail extends TagItem {
    /**
     * "2" when the user follows the tag, "1" when not.
     */
    private String attStatus;
    private int bookNum;
    private int fansNum;
    private int postNum;

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public boolean isFollowed() {
        return TextUtils.equals("2", attStatus);
    }

    /**
     * Counts the user in (true) or out (false) of the tag's fans; only this object changes.
     */
    public void addFollow(boolean add) {
        if (add) {
            fansNum++;
        } else {
            fansNum--;
        }
    }
}
