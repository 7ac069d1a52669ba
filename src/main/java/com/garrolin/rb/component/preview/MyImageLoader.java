/*
 * Supplies the preview library with a Glide-backed image loader. displayImage and displayGifImage
 * each choose a request by whether the path starts with "http", and clearMemory drops Glide's
 * in-memory cache for the given context.
 */
package com.garrolin.rb.component.preview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.garrolin.rb.libservice.R;

public class MyImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView loadImageView, @NonNull MySimpleTarget imageSimpleTarget) {
        // Remote paths get a placeholder drawable if loading fails; other paths load with no error
        // drawable.
        if (path.startsWith("http")) {
            Glide.with(context).load(path).error(R.mipmap.font_zhanwei).into(loadImageView);
        } else {
            Glide.with(context).load(path).into(loadImageView);
        }
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView loadImageView, @NonNull MySimpleTarget imageSimpleTarget) {
        // Only remote paths are decoded as GIF. A non-http path takes the plain load branch, with
        // no asGif call and no error drawable.
        if (path.startsWith("http")) {
            Glide.with(context).asGif().load(path).error(R.mipmap.font_zhanwei).into(loadImageView);
        } else {
            Glide.with(context).load(path).into(loadImageView);
        }
    }

    @Override
    public void onStop(@NonNull Fragment context) {

    }

    @Override
    public void clearMemory(@NonNull Context c) {
        Glide.get(c).clearMemory();
    }
}
