/*
 * Shows LibraryItem images as banner pages built in code. onCreateHolder makes a full-size,
 * centre-cropped ImageView for each page, and onBindView loads the item's image URL into it with
 * Glide.
 */
package com.garrolin.rb.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LibraryBannerAdapter extends BannerAdapter<LibraryItem, ImageHolder> {
    private Context mContext;

    public LibraryBannerAdapter(List<LibraryItem> mDatas, Context mContext) {
        super(mDatas);
        this.mContext = mContext;
    }

    public LibraryBannerAdapter(Context mContext) {
        this(null, mContext);
    }

    /**
     * Clears and refills the adapter's own list instead of replacing it, then redraws every page.
     * data must not be null, because addAll would throw.
     */
    public void updateData(List<LibraryItem> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, LibraryItem data, int position, int size) {
        // Loads only when the context is a live Activity. With any other context the page is left
        // without an image.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
            Glide.with(mContext)
                .load(data.getImgUrl())
                .into(holder.imageView);
        }
    }

}
