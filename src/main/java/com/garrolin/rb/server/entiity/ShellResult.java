/*
 * Response body for the bookrack list, holding a weekly reading-time figure next to the list of
 * Shell entries.
 */
package com.garrolin.rb.server.entiity;

import java.util.List;

public class ShellResult {

    private int weekReadTime;

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }

    /**
     * Left null unless it is set, for example by deserialization, so check it before iterating.
     */
    private List<Shell> bookRackList;

    public List<Shell> getBookRackList() {
        return bookRackList;
    }

    public void setBookRackList(List<Shell> bookRackList) {
        this.bookRackList = bookRackList;
    }
}
