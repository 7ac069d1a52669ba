// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: the chapter text (chapterContent).
package com.burst.k17reader_sdk.Model;

/** One chapter's text. */
public class ChapterContentDTO {
    public String chapterContent;
}
