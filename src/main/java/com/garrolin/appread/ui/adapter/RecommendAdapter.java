/*
 * Binds recommended-book cards, one per NovelFrame, showing book name, author name and a rounded
 * poster. Text colours come from the reading page style at bind time, and only the first card gets
 * a left margin.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadConfigManager;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class RecommendAdapter extends BaseAdapter<NovelFrame, RecommendAdapter.ViewHolder> {

    public RecommendAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_book_recommend);
    }

    @Override
    protected void bindItem(ViewHolder holder, NovelFrame item) {
        // The page style is read on every bind, so colours follow the style that is current when a
        // row is bound.
        PageStyle pageStyle = ReadConfigManager.getInstance().getPageStyle();
        holder.tvTitle.setText(item.getBookName());
        holder.tvAuthor.setText(item.getAuthorName());
        ImageLoader.with(mContext).loadRound(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, pageStyle.getFontColor()));
        holder.tvAuthor.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOptionColor()));
        // The cast needs llItem's parent to give margin layout params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.llItem.getLayoutParams();
        // Only position 0 gets a 9dp left margin, for example 18px at density 2; the others get 0,
        // and the right margin is reset so a recycled card keeps no old value.
        marginLayoutParams.leftMargin = holder.getLayoutPosition() == 0 ? SizeUtils.dp2px(9) : 0;
        marginLayoutParams.rightMargin = 0;
        holder.llItem.setLayoutParams(marginLayoutParams);
    }

    /**
     * Holds the card's container, poster, title and author views, bound by ButterKnife in the
     * constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
