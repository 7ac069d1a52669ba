// Stand-in for Umeng share (com.umeng.socialize), written for this app from its callers: an image
// given by URL.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, by its URL. */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
