/*
 * Holds a banner page whose root view is the ImageView itself, so the constructor casts the root
 * to it.
 */
package com.garrolin.rb.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
