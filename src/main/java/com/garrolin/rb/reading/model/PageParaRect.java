/*
 * Groups a page number with a list of ParaRect entries and a chapter id.
 */
package com.garrolin.rb.reading.model;

import java.util.List;

public class PageParaRect {
    private int page;
    private List<ParaRect> paraRects;
    private int chapter_id;

    /**
     * Only the page is set here, so getParaRects returns null and getChapter_id returns 0 until
     * the setters are called.
     */
    public PageParaRect(int page) {
        this.page = page;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public PageParaRect(int page, List<ParaRect> paraRects, int chapter_id) {
        this.page = page;
        this.paraRects = paraRects;
        this.chapter_id = chapter_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ParaRect> getParaRects() {
        return paraRects;
    }

    public void setParaRects(List<ParaRect> paraRects) {
        this.paraRects = paraRects;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
