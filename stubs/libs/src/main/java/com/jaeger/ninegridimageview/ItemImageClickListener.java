// Stand-in for NineGridImageView (com.jaeger.ninegridimageview), written for this app from its
// callers: the cell click callback.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** Told when a cell is tapped: the cell's view, its index and the grid's whole data list. */
public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
