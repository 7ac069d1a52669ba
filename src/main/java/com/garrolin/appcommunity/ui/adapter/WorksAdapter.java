/*
 * Lists works from NovelFrame items. Each row shows a title, notes, a category-and-size line, a
 * poster, a manga marker and at most one of two promotion labels. convert fills these from the
 * item, and the later promotion checks overwrite the earlier ones, so their order decides which
 * label wins. The adapter also implements LoadMoreModule, and its holder fields are bound in the
 * holder constructor.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.util.text.TextFormatter;

public class WorksAdapter extends BaseAdapter<NovelFrame, WorksAdapter.ViewHolder> implements LoadMoreModule {
    public WorksAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_author_work);
    }

    @Override
    protected void convert(ViewHolder holder, NovelFrame item) {
        holder.tvBook.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        // Manga rows show the first classify name and a chapter count ending in 话. Other rows show
        // the second classify name and a word count ending in 字. Both counts go through
        // TextFormatter.formatCount.
        if (item.isManga()) {
            holder.tvInfo.setText(item.getFirstClassifyName() + " · " + TextFormatter.formatCount(item.getChapterCount()) + "话");
        } else {
            holder.tvInfo.setText(item.getSecondClassifyName() + " · " + TextFormatter.formatCount(item.getWordCount()) + "字");
        }
        ImageLoader.with(mContext)
                .loadUrl(item.getImgUrl(), 8)
                .Z0(holder.ivPoster);
        // tvTag is reset to hidden and tvFree is set from isFree on every bind, so a recycled row
        // never keeps a label from its previous item.
        holder.tvTag.setVisibility(View.GONE);
        holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
        holder.tvFree.setText("免费");
        // Later checks win: limit-free beats member, member beats limited discount, and limited
        // discount beats free. For example, an item that is both member and limit-free ends with
        // the 限免 text and the limit-free background.
        if (item.isLimitDiscount()) {
            holder.tvFree.setVisibility(View.GONE);
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            // Text comes from getDiscountInt, so a value of 8 reads 限时8折.
            holder.tvTag.setText("限时" + item.getDiscountInt()+"折");
        }
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.GONE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            holder.tvTag.setText("畅读");
        }
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.GONE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            holder.tvTag.setText("限免");
        }
        // The manga marker follows isManga alone, separate from the labels above.
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_free)
        TextView tvFree;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
