/*
 * Groups one volume of a book menu: a name, an int sort number that reads 0 until set, and the
 * chapter entries that belong to it, all read and written through plain accessors with no checks.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

/**
 * 目录卷item实体
 */

public class BookMenuVolumeItemBean {

    private String volumeName;
    private int volumeSortNum;

    /**
     * Null until setListChapter runs, and the getter hands back this same list rather than a copy.
     */
    private List<BookMenuItemInfo> listChapter;

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public List<BookMenuItemInfo> getListChapter() {
        return listChapter;
    }

    public void setListChapter(List<BookMenuItemInfo> listChapter) {
        this.listChapter = listChapter;
    }
}
