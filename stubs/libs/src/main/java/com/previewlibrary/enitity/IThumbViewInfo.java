// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// the item type the preview shows.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One previewed image: its address (http(s) URL or local path) and the on-screen bounds of the
 * thumbnail it was opened from (empty when unknown). Parcelable, since items travel in the
 * Intent of the preview activity.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
