/*
 * Groups a numeric id and type with a title for a tag; all three fields are private and have no
 * accessors.
 */
package com.garrolin.rb.community.server.entity;

public class PublishTag {
    private int id;
    private int type;
    private String title;
}
