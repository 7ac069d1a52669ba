package com.garrolin.rb.read.model.standard;

/**
 * The book shown on the detail page, kept to open the chapter list with its cover.
 */
public class BookPreviewInfo extends BookBaseInfo {
}
