package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

/**
 * A channel (tab) of the community page (postchannel/getChannelList).
 */
public class CommunityChannel {
    private int channelId;
    private String channelName;
    /**
     * "1" for the tab shown first.
     */
    private String isDefault;
    /**
     * "1" for the tab a jump from elsewhere opens.
     */
    private String isJump;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public boolean isDefault() {
        return TextUtils.equals(isDefault, "1");
    }

    public boolean isJump() {
        return TextUtils.equals(isJump, "1");
    }
}
