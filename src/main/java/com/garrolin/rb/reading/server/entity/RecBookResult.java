/*
 * Wraps the NovelFrame list of a recommended books response; the list stays null if the field is
 * never set.
 */
package com.garrolin.rb.reading.server.entity;

import com.garrolin.rb.community.server.entity.book.NovelFrame;

import java.util.List;

public class RecBookResult {

    private List<NovelFrame> recommendBookList;

    public List<NovelFrame> getRecommendBookList() {
        return recommendBookList;
    }

    public void setRecommendBookList(List<NovelFrame> recommendBookList) {
        this.recommendBookList = recommendBookList;
    }
}
