// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// the image loader interface the app implements (MyImageLoader).
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** Loads preview images; set once through ZoomMediaLoader.getInstance().init(...). */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView loadImageView, MySimpleTarget imageSimpleTarget);

    void displayGifImage(Fragment context, String path, ImageView loadImageView, MySimpleTarget imageSimpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
