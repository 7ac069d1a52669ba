// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// getInstance().init(loader).
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Holds the app's image loader for the preview screens. */
public final class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader mLoader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (mLoader == null) {
            throw new IllegalStateException("ZoomMediaLoader.getInstance().init(loader) was not called");
        }
        return mLoader;
    }
}
