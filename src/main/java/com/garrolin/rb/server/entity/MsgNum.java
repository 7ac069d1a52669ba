/*
 * Holds the user's unread message count, which reads as 0 until set.
 */
package com.garrolin.rb.server.entity;

/**
 * Payload of notice/getUnreadNum.
 */
public class MsgNum {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
