/*
 * Wraps a mute flag kept as a string; isBan is true only for exactly "1", so null, empty or any
 * other value means not banned.
 */
package com.garrolin.rb.community.component;

import android.text.TextUtils;

public class BanResult {

    /**
     * 1 禁言
     */
    private String isMute;

    public String getIsMute() {
        return isMute;
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }

    public boolean isBan(){
        return TextUtils.equals(isMute, "1");
    }
}
