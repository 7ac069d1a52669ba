/*
 * Response body for one page of a channel's recommendation regions, each a LibraryFrame; the list
 * stays null until it is set.
 */
package com.garrolin.rb.server.entiity.library;

import java.util.List;

public class LibraryResult {
    private List<LibraryFrame> recommendRegionList;

    public List<LibraryFrame> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(List<LibraryFrame> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
