/*
 * Holds SortNovel entries under rankList; the getter and setter pass the same list reference
 * without copying it.
 */
package com.garrolin.rb.server.entiity.sort;

import java.util.List;

public class SortNovelResult {
    private List<SortNovel> rankList;

    public List<SortNovel> getRankList() {
        return rankList;
    }

    public void setRankList(List<SortNovel> rankList) {
        this.rankList = rankList;
    }
}
