/*
 * Binds recommended books into rows of item_novel_rec, setting each book's name and loading its
 * cover with Glide into the image view held by ViewHolder.
 */
package com.garrolin.rb.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

/**
 * Books recommended with the one shown on the detail page: cover and title in a horizontal row;
 * a tap opens the book.
 */
public class NovelRecAdapter extends BaseAdapter<NovelFrame, NovelRecAdapter.ViewHolder> {

    public NovelRecAdapter(Context context) {
        super(context, R.layout.item_novel_rec);
    }

    @Override
    protected void bindView(ViewHolder holder, NovelFrame item) {
        holder.tvName.setText(item.getBookName());
        // Glide applies the transforms in the order given, so the cover is first cropped to fill
        // the view and then gets 4dp corners converted to pixels; the placeholder shows until the
        // image is ready.
        Glide.with(mContext).load(item.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4f))))
                .into(holder.ivPoster);
    }

    public static class ViewHolder extends BaseViewHolder {
        ImageView ivPoster;
        TextView tvName;

        /**
         * Both views are found once when the row is created and kept for every later bind.
         */
        public ViewHolder(View view) {
            super(view);
            ivPoster = view.findViewById(R.id.iv_poster);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
