/*
 * Holds one page pop: its image, whether and how often it shows, and where a tap leads. canPop and
 * canJump turn the text flags into booleans, so callers need not compare strings themselves.
 */
package com.garrolin.rb.server.entiity.shell;

import android.text.TextUtils;

/**
 * A pop (ad dialog) of a page (recommend/getPopByPageType).
 */
public class PopAd {
    private String imgUrl;
    /**
     * "1" shows the pop every time; otherwise promptFrequency limits it.
     */
    private String isPop;
    private String promptFrequency;
    private String isJump;
    /**
     * Where a tap leads: "6" the web page connUrl, "7" recharge.
     */
    private String connType;
    private String connUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsPop() {
        return isPop;
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getConnType() {
        return connType;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    /**
     * TextUtils.equals treats null as unequal to "1", so a missing flag gives false and leaves the
     * pop to promptFrequency.
     */
    public boolean canPop() {
        return TextUtils.equals(isPop, "1");
    }

    /**
     * Same rule for isJump: only exactly "1" gives true; null, "0" or any other text gives false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }
}
