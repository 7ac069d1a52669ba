// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// the load-result callback handed to IZoomMediaLoader.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** What a loader may report about one image load. */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
