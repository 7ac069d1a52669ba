/*
 * Describes one avatar frame from getFrames with an int id, icon URL, obtained flag and name. The
 * constructor sets only frameId, so the other fields stay null until their setters run.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class UserFrame {
    private int frameId;//头像框ID
    private String imgUrl;//头像框图标
    private String isGet;//是否获得 0否 1是
    private String frameName;

    public UserFrame(int frameId) {
        this.frameId = frameId;
    }

    public int getFrameId() {
        return frameId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    /**
     * True only when isGet is exactly "1"; "0" or null mean the frame is not obtained.
     */
    public boolean isGot(){
        return TextUtils.equals(isGet,"1");
    }
}
