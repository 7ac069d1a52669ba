package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

/**
 * A sort order offered by a community channel (under sortList).
 */
public class ChannelSort {
    /**
     * Sent as sortType.
     */
    private String value;
    private String text;
    /**
     * "1" for the order used first.
     */
    private String isDefault;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return TextUtils.equals(isDefault, "1");
    }
}
