/*
 * Pairs a reply id with its text; both fields are private and have no accessors.
 */
package com.garrolin.rb.community.server.entity;

public class Comment {
    private int replyId;
    private String replyContent;
}
