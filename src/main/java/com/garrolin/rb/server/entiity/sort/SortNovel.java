/*
 * Holds one ranked book: its id, name, author, cover, category and the counted value shown for it.
 */
package com.garrolin.rb.server.entiity.sort;

/**
 * A book of a rank (rank/getRankList).
 */
public class SortNovel {
    /**
     * Text here, while Shell keeps its book id as an int, so moving an id between the two needs a
     * conversion.
     */
    private String bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    private String classifyName;
    /**
     * The value the rank counts.
     */
    private int count;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    /**
     * Reads as 0 until set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
