package com.garrolin.rb.community.server.entity.blog;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A tag of a post: a topic tag, or the book the post is about. Passed as a route extra, so it
 * is Serializable.
 */
public class TagItem implements Serializable {
    /**
     * For a book tag, the book id.
     */
    protected String tagId;
    protected String tagName;
    protected String imgUrl;
    /**
     * Colour of a tag without image, "#RRGGBB".
     */
    protected String color;
    protected String note;
    /**
     * Set for the circles the user follows (TagCircle).
     */
    protected String circleName;
    /**
     * "1" for a book, "2" for a topic tag.
     */
    protected String type;

    public TagItem() {
    }

    public TagItem(String tagId, String tagName, String type) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.type = type;
    }

    /**
     * A tag the user is about to create.
     */
    public TagItem(String tagName, String color) {
        this.tagName = tagName;
        this.color = color;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The name as shown on a tag chip, "#name"; a null or empty name is returned as is.
     */
    public String getTagName() {
        if (!TextUtils.isEmpty(tagName))
            return "#" + tagName;
        return tagName;
    }

    /**
     * The name without the "#".
     */
    public String getOriginName() {
        return tagName;
    }

    public String getCircleName() {
        return circleName;
    }

    public boolean isBook() {
        return TextUtils.equals(type, "1");
    }
}
