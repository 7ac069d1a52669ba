package com.garrolin.rb.server.entiity.library;

import java.util.List;

/**
 * Payload of channel/getChannelListByLevelId.
 */
public class ChannelResult {
    /**
     * Name of the page the channels belong to.
     */
    private String page;
    private List<Channel> channelList;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }
}
