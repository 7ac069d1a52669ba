/*
 * Holds a list of android.graphics.Rect values and a flag named needConcat, both read and replaced
 * through plain accessors.
 */
package com.garrolin.rb.reading.model;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class ParaRect {
    /**
     * Starts as an empty ArrayList, so getList is non-null unless setList passes null.
     */
    private List<Rect> list = new ArrayList<>();
    private boolean needConcat;

    public List<Rect> getList() {
        return list;
    }

    public void setList(List<Rect> list) {
        this.list = list;
    }

    public boolean isNeedConcat() {
        return needConcat;
    }

    public void setNeedConcat(boolean needConcat) {
        this.needConcat = needConcat;
    }
}
