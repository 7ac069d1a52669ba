package com.garrolin.rb.reading.model;

import com.garrolin.rb.service.bean.ParagraphCommNumListBean;

import java.util.List;

/**
 * One laid-out page of a chapter. position is the page's index in its chapter's page list; the
 * first titleLines entries of lines are title lines. type 0 is a text page.
 */
public class TxtPage {
    private int position;
    private int chapter_id;
    private String chapter_name;
    private int chapterSort;
    private Line title;
    private List<Line> lines;
    private int titleLines;
    private int offset;
    private boolean last;
    private int type;
    /**
     * Comment counts of the chapter's paragraphs; null until they were loaded for this page.
     */
    private List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> segments;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public Line getTitle() {
        return title;
    }

    public void setTitle(Line title) {
        this.title = title;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getType() {
        return type;
    }

    public List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> getSegments() {
        return segments;
    }

    public void setSegments(List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> segments) {
        this.segments = segments;
    }
}
