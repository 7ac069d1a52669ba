/*
 * Extends TagItem with a circle id, a follow status code and notes, and serves as the item type of
 * the list getFollowTag returns.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.blog.TagItem;

public class TagCircle extends TagItem {
    private int circleId;
    private String attStatus;
    private String notes;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    /**
     * Returns circleName, a field inherited from TagItem, so this getter and setCircleName read
     * and write the same value the parent class holds.
     */
    @Override
    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
    /**
     * True only when attStatus is "2", the same followed code CircleDetail uses; null gives false.
     */
    public boolean isFollow(){
        return TextUtils.equals(attStatus,"2");
    }

}
