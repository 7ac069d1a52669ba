package com.garrolin.rb.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of the book-shop page: one image per page, loaded from its URL and cropped to fill the
 * page; the banner rounds the corners.
 */
public class ImageHomeBannerAdapter extends BannerImageAdapter<String> {
    private Context mContext;

    public ImageHomeBannerAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext)
                .load(data)
                .error(R.mipmap.font_zhanwei)
                .into(holder.imageView);
    }
}
