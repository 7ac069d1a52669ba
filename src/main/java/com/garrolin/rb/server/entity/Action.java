/*
 * Holds banner text, link and jump values, a left and a right string, and an isAction flag that
 * showAction reads.
 */
package com.garrolin.rb.server.entity;

import android.text.TextUtils;

public class Action {
    private String banner;
    private String actionUrl;
    private String isAction;

    private String bannerJump;
    private String left;

    public String getBannerJump() {
        return bannerJump;
    }

    public void setBannerJump(String bannerJump) {
        this.bannerJump = bannerJump;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIsAction() {
        return isAction;
    }

    /**
     * Returns true only for the exact string "1". Null, "0" or any other text returns false,
     * because TextUtils.equals compares content and accepts null.
     */
    public boolean showAction() {
        return TextUtils.equals(isAction, "1");
    }

    public void setIsAction(String isAction) {
        this.isAction = isAction;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    /**
     * Declared last, but it is an ordinary instance field like the others; its position does not
     * affect getRight or setRight.
     */
    private String right;
}
