// Stand-in for Umeng share (com.umeng.socialize), written for this app from its callers: a web
// link with title, thumbnail and description.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMWeb{url='" + url + "', title='" + title + "', thumb="
                + (thumb != null ? thumb.getUrl() : null) + ", description='" + description + "'}";
    }
}
