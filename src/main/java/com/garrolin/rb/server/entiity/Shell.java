package com.garrolin.rb.server.entiity;

import android.text.TextUtils;

/**
 * A book on the user's shelf (bookrack/getUserBookRackList).
 */
public class Shell {
    private int bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    /**
     * "4" for a book of the K17 SDK.
     */
    private String copyright;
    private int readChapterId;
    private String readChapterName;
    private String latestReadTime;
    private String latestUpdateTime;

    public Shell() {
    }

    /**
     * A placeholder entry; the shelf uses bookId -100 for its "add a book" tile.
     */
    public Shell(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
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

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    /**
     * The "add a book" tile at the end of the shelf.
     */
    public boolean isBtnAdd() {
        return bookId == -100;
    }

    /**
     * One of the app's own books, not one of the K17 SDK.
     */
    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }
}
