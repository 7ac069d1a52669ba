/*
 * Holds SortParams entries under classifyList; the list is null until set, and the getter returns
 * the stored reference itself.
 */
package com.garrolin.rb.server.entiity.sort;

import java.util.List;

public class SortParamResult {
    private List<SortParams> classifyList;

    public List<SortParams> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<SortParams> classifyList) {
        this.classifyList = classifyList;
    }
}
