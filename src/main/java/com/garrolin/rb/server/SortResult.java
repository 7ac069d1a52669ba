/*
 * Holds the list of rank tabs returned by the rank configuration request.
 */
package com.garrolin.rb.server;

import com.garrolin.rb.server.entiity.sort.SortTab;

import java.util.List;

/**
 * Payload of rank/config/list: the rank tabs.
 */
public class SortResult {
    /**
     * null until set; each tab carries its own list of countable periods.
     */
    private List<SortTab> rankConfigList;

    public List<SortTab> getRankConfigList() {
        return rankConfigList;
    }

    public void setRankConfigList(List<SortTab> rankConfigList) {
        this.rankConfigList = rankConfigList;
    }
}
