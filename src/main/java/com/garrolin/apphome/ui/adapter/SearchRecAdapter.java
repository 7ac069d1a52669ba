/*
 * Shows a ranked list of recommended NovelRec items, each with a one-based rank number, title,
 * cover and a line of classify, status and word count. The color of the rank number depends only
 * on the row's layout position: the top three get their own colors and the rest use the title
 * color.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatter;

import shared.annotation.nullness.NonNullParam;

public class SearchRecAdapter extends BaseAdapter<NovelRec, SearchRecAdapter.ViewHolder> implements LoadMoreModule {

    public SearchRecAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_rec);
    }

    @Override
    protected void convert(ViewHolder helper, NovelRec item) {
        // The rank is position plus one, so the row at position 0 shows 1.
        helper.tvIndex.setText(String.valueOf(helper.getLayoutPosition() + 1));
        helper.tvNovel.setText(item.getContentName());
        ImageLoader
                .with(context)
                .load(item.getImgUrl(), 4)
                .into(helper.ivPoster);
        // Joins the first classify name, the status and the formatted word count with " · "
        // separators.
        helper.tvAuthor.setText(item.getFirstClassifyName() + " · " + item.getStatus() + " · " + TextFormatter.formatWordCount(item.getWordCount()));
        // Every branch sets a color, so a recycled row never keeps the top-three color of an
        // earlier position. Positions 0, 1 and 2 get the rank one, two and three colors, and
        // position 3 onward gets the day or night title color.
        if (helper.getLayoutPosition() == 0)
            helper.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_one));
        else if (helper.getLayoutPosition() == 1)
            helper.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_two));
        else if (helper.getLayoutPosition() == 2)
            helper.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_three));
        else
            helper.tvIndex.setTextColor(ContextCompat.getColor(context
                    , isNight ? R.color.text_title_night : R.color.text_title));

    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_index)
        TextView tvIndex;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(@NonNullParam View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
