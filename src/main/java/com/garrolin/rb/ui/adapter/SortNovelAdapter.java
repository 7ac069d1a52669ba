/*
 * Renders a ranked novel list. Each row shows a poster with rounded corners, a 1-based rank
 * number, the title, author, classify name and count. The rank's color depends only on the row's
 * position: rows 0, 1 and 2 each get their own color, and every later row shares a fourth.
 */
package com.garrolin.rb.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.server.entiity.sort.SortNovel;

public class SortNovelAdapter extends BaseAdapter<SortNovel, SortNovelAdapter.ViewHolder> {

    public SortNovelAdapter(Context context) {
        super(context, R.layout.item_sort_novel);
    }

    @Override
    protected void bindView(ViewHolder holder, SortNovel novel) {
        // The poster is center-cropped and then rounded with a 4dp radius converted to pixels, and
        // the placeholder shows until the image loads.
        Glide.with(mContext)
                .load(novel.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(SizeUtils.dp2px(4))))
                .into(holder.ivPoster);
        holder.tvNovel.setText(novel.getBookName());
        // The rank is layout position plus one, so position 0 shows "1." and position 9 shows
        // "10.".
        holder.tvIndex.setText((holder.getLayoutPosition() + 1) + ".");
        holder.textAuthor.setText(novel.getAuthorName());
        // The classify name is prefixed with " · " as a separator.
        holder.tvType.setText(" · " + novel.getClassifyName());
        // The count is shown as a plain number through String.valueOf, with no grouping or units.
        holder.tvHot.setText(String.valueOf(novel.getCount()));
        // Position, not the data, picks the color, so whichever three novels come first in list
        // order are highlighted.
        if (holder.getLayoutPosition() == 0) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(mContext, R.color.color_E800FF));
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(mContext, R.color.color_4850FF));
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF5600));
        } else {
            holder.tvIndex.setTextColor(ContextCompat.getColor(mContext, R.color.color_A35353));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.text_author)
        TextView textAuthor;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_novel)
        TextView tvNovel;
        @BindView(R.id.tv_hot)
        TextView tvHot;

        public ViewHolder(View view) {
            super(view);
            // Fills all six fields from the row view.
            ButterKnife.bind(this, view);
        }

    }
}
