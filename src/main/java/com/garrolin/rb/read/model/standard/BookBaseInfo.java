package com.garrolin.rb.read.model.standard;

/**
 * The few facts about a book that the shelf and the reader need: filled by the screen that adds
 * the book to the local shelf or opens it for reading.
 */
public class BookBaseInfo {
    public int bookId;
    public String title;
    public String author;
    public String coverImg;
    public String readChapterName;
    /**
     * "4" marks a book from the K17 SDK; any other value is one of the app's own books.
     */
    public String copyright;
}
