/*
 * Holds one content entry of a recommendation region: identifiers, display text, image and link
 * URLs, author, and several flags kept as strings. The helpers canJump and onShelf each test for
 * exactly "1", and getConnType substitutes "0" for a missing value, so these three never return
 * null.
 */
package com.garrolin.rb.server.entiity.library;

import android.text.TextUtils;

public class LibraryItem {
    /**
     * Numeric ids default to 0 when never set, so 0 cannot be told apart from an absent id.
     */
    private int contentId;
    private int resourceId;
    private String contentName;
    private String copyright;
    private String notes;
    private String imgUrl;
    private String connUrl;
    private String blurryImgUrl;
    private String authorId;
    private String authorName;
    /**
     * isJump and isRack keep the raw server strings; the yes/no meaning is applied only in canJump
     * and onShelf.
     */
    private String isJump;
    private String connType;
    private String jumpParam;
    private String isRack;
    private String showTag;

    /**
     * Concatenates every field for logging; a null string field prints as quoted text, e.g.
     * contentName='null'.
     */
    @Override
    public String toString() {
        return "LibraryItem{" +
                "contentId=" + contentId +
                ", resourceId=" + resourceId +
                ", contentName='" + contentName + '\'' +
                ", copyright='" + copyright + '\'' +
                ", notes='" + notes + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", isRack='" + isRack + '\'' +
                ", showTag='" + showTag + '\'' +
                '}';
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Returns the raw flag, which may be null; canJump gives the boolean decision.
     */
    public String getIsJump() {
        return isJump;
    }
    /**
     * TextUtils.equals compares content and handles null, so null, "0", "" or " 1" all yield
     * false.
     */
    public boolean canJump(){
        return TextUtils.equals(isJump,"1");// 1 可跳转
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one becomes "0". Any other value, even
     * " ", is returned unchanged, while the field itself keeps the raw value.
     */
    public String getConnType() {
        return TextUtils.isEmpty(connType)?"0":connType;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public String getIsRack() {
        return isRack;
    }
    /**
     * Uses the same exact-match rule as canJump: only "1" returns true, and a null isRack returns
     * false.
     */
    public boolean onShelf(){
        return TextUtils.equals(isRack,"1"); //1已上架 0未上架
    }

    /**
     * Nothing is cached, so the new value changes what onShelf reports on its next call.
     */
    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }
}
