/*
 * Shows channel jump entries as poster images, one per row, inflated from
 * community_item_channle_jump. convert only loads each entry's image URL into the poster view, and
 * sets no click handling.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.MyImageView;

public class ChannelHeaderAdapter extends BaseAdapter<ChannelJump, ChannelHeaderAdapter.ViewHolder> {
    public ChannelHeaderAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_channle_jump);
    }

    @Override
    protected void convert(ViewHolder holder, ChannelJump item) {
        // Reloads the image on every bind, with a rounding value of 8, so a recycled row switches
        // to the current entry's poster.
        ImageLoader.with(context).loadRound(item.getImgUrl(), 8).Z0(holder.ivPoster);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
