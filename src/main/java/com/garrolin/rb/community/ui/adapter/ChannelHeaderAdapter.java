/*
 * Shows a list of ChannelJump items as poster images, one per row of the item_channle_jump layout.
 * Each ViewHolder fills its ivPoster field when it is constructed, and the base adapter then calls
 * bindView for each item to load that item's image into it.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.ChannelJump;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class ChannelHeaderAdapter extends BaseAdapter<ChannelJump, ChannelHeaderAdapter.ViewHolder> {

    public ChannelHeaderAdapter(Context context) {
        super(context, R.layout.item_channle_jump);
    }

    @Override
    protected void bindView(ViewHolder holder, ChannelJump jump) {
        // Glide loads the item's image URL and shows a placeholder while it loads. CenterCrop runs
        // before RoundedCorners, so the corners are cut on the cropped bitmap; the 8 dp radius
        // becomes 24 px at density 3.
        Glide.with(mContext)
                .load(jump.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                .into(holder.ivPoster);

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
