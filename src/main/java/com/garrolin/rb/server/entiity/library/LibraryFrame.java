/*
 * Holds one region of a library channel: its id, name, icon, the style code that picks its view,
 * and the entries it lists.
 */
package com.garrolin.rb.server.entiity.library;

import java.util.List;

/**
 * A recommend region of a library channel: its title and its entries.
 */
public class LibraryFrame {
    private int regionId;
    private String name;
    private String icon;
    /**
     * Which view shows the region, "0" to "13".
     */
    private String styleType;
    /**
     * null until set, like every reference field here.
     */
    private List<LibraryItem> recommendContentList;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Kept as text, so callers compare it as a string rather than a number.
     */
    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public List<LibraryItem> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRecommendContentList(List<LibraryItem> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
