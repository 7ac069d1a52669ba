/*
 * Holds a library channel's id and name.
 */
package com.garrolin.rb.server.entiity.library;

/**
 * A channel (tab) of the library page.
 */
public class Channel {
    /**
     * UmUtil.libraryCount reports this id as channel_id and the name as channel_name.
     */
    private int channelId;
    private String channelName;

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
}
