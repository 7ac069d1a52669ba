/*
 * Supplies a nine-grid image view with its cells. generateImageView creates each center-cropped
 * ImageView, and onDisplayImage loads the ImagePreview's URL into it with Glide, showing a
 * placeholder mipmap until the load finishes.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.garrolin.rb.R;
import com.garrolin.rb.component.preview.ImagePreview;

/**
 * 九宫格照片适配器
 */
public class BlogNineAdapter extends NineGridImageViewAdapter<ImagePreview> {
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImagePreview bean) {
        // The CenterCrop transform crops the bitmap itself to the cell's bounds, on top of the
        // view's scale type.
        Glide.with(context).load(bean.getUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop()))
                .into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
