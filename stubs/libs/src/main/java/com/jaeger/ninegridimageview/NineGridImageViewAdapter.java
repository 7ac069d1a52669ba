// Stand-in for NineGridImageView (com.jaeger.ninegridimageview), written for this app from its
// callers: the adapter members the app overrides.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Supplies the cells of a {@link NineGridImageView}: makes each cell's ImageView and fills it
 * with one item.
 */
public abstract class NineGridImageViewAdapter<T> {

    /** Shows {@code item} in {@code imageView}. */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T item);

    /** Makes the ImageView of one cell; cropped to fill the square cell unless overridden. */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
