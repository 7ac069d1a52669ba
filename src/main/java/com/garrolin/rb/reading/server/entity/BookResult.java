/*
 * Wraps the single BookDetail carried in a book detail response.
 */
package com.garrolin.rb.reading.server.entity;

public class BookResult {

    private BookDetail book;

    public BookDetail getBook() {
        return book;
    }

    public void setBook(BookDetail book) {
        this.book = book;
    }

}
