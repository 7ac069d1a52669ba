/*
 * Holds the book list from a search result; the list is returned as stored and may be null.
 */
package com.garrolin.rb.community.server.entity.book;

import java.util.List;

public class SearchListResult {
    private List<NovelFrame> esBookList;

    public List<NovelFrame> getEsBookList() {
        return esBookList;
    }

    public void setEsBookList(List<NovelFrame> esBookList) {
        this.esBookList = esBookList;
    }
}
