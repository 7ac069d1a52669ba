/*
 * Holds a shelf result: the books on the shelf and the week's reading time, passed through as
 * stored without checks.
 */
package com.garrolin.rb.community.server.entity.book;

import java.util.List;

public class ShellListResult {
    private int weekReadTime;   // 周读时长
    private List<NovelFrame> bookRackList;

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }

    public List<NovelFrame> getBookRackList() {
        return bookRackList;
    }

    public void setBookRackList(List<NovelFrame> bookRackList) {
        this.bookRackList = bookRackList;
    }
}
