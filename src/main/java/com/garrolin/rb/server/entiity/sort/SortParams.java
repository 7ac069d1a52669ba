/*
 * Holds one book category: its id, display name and logo.
 */
package com.garrolin.rb.server.entiity.sort;

/**
 * A book category (classify/getBookClassifyListByParams).
 */
public class SortParams {
    /**
     * Stays null for an entry built with the name-only constructor, so a null id marks such an
     * entry.
     */
    private String classifyId;
    private String classifyName;
    private String logo;

    /**
     * Leaves every field null for the setters to fill.
     */
    public SortParams() {
    }

    /**
     * An entry that stands for no category, such as "全部".
     */
    public SortParams(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
