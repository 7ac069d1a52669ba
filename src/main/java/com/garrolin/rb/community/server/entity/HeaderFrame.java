/*
 * Describes one avatar frame with its id, icon URL, obtained flag and name, all kept as strings.
 * Unlike UserFrame, the id here is a String and no helper reads isGet, so checking for "1" is left
 * to the caller.
 */
package com.garrolin.rb.community.server.entity;

public class HeaderFrame {
    private String frameId;//头像框ID
    private String imgUrl;//头像框图标
    private String isGet;//是否获得 0否 1是
    private String frameName;

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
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
}
