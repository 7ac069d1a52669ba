/*
 * Wraps the fan ranking list of UserFans items returned by the fan ranking request.
 */
package com.garrolin.rb.reading.server.entity;

import java.util.List;

public class NovelFansResult {

    private List<UserFans> fansRankList;

    public List<UserFans> getFansRankList() {
        return fansRankList;
    }

    public void setFansRankList(List<UserFans> fansRankList) {
        this.fansRankList = fansRankList;
    }
}
