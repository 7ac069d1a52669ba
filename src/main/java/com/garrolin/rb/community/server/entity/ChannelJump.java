/*
 * Describes a recommendation entry in a channel: an image plus an optional link with its
 * connection type and parameter.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class ChannelJump {
    private String imgUrl;
    private String isJump;//否 0,是 1
    private String connUrl;
    private String connType;
    private String jumpParam;//参数

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public String getConnType() {
        return connType;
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

    /**
     * True only when isJump is exactly "1". Null, "0" or " 1" give false, because TextUtils.equals
     * compares the whole string and accepts null.
     */
    public boolean needJump(){
        return TextUtils.equals(isJump,"1");
    }
}
