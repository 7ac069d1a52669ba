/*
 * Plain data holder for one book entry, with one getter and setter per field and no validation or
 * derived values.
 */
package com.garrolin.rb.community.server.entity.book;

/**
 * A book as the book lists of the community and the detail page give it.
 */
public class NovelFrame {
    /**
     * Kept as a String, unlike the int bookId of a post, so comparing the two needs a conversion.
     */
    private String bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    /**
     * Free text stored exactly as received; null when the response leaves it out.
     */
    private String notes;
    private String classifyName;
    /**
     * An int, so a missing count reads as 0; no formatting is done here.
     */
    private int wordCount;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
