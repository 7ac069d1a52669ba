/*
 * Binds NovelRec items into rows of the novel list layout: title, notes, cover, a
 * classify-and-size line, author, and at most one badge, either the free label or the tag. The
 * holder gets its views from ButterKnife when it is built, and convert fills them for each
 * position the list shows. LoadMoreModule lets the adapter take part in load-more paging.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class MoreAdapter extends BaseAdapter<NovelRec, MoreAdapter.ViewHolder> implements LoadMoreModule {

    public MoreAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    @Override
    protected void convert(ViewHolder helper, NovelRec item) {
        helper.tvTitle.setText(item.getContentName());
        helper.tvDesc.setText(item.getNotes());
        ImageLoader.with(getContext())
                .load(item.getImgUrl(), 8)
                .into(helper.ivPoster);
        // Manga show the chapter count with the 话 suffix and other items show the formatted word
        // count; for example, classify "X" with 120 chapters gives " · X · 120话".
        if (item.isManga()) {
            helper.tvInfo.setText(" · " + item.getClassifyName() + " · " + item.getChapterCount() + "话");
        } else {
            helper.tvInfo.setText(" · " + item.getClassifyName() + " · " + TextFormatter.formatWordCount(item.getWordCount()));
        }
        helper.tvAuthor.setText(item.getAuthorName());
        // Both badges are reset before the checks below, since a recycled row may still show the
        // badge of the item it held before.
        helper.tvTag.setVisibility(View.GONE);
        helper.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
        helper.tvFree.setText("免费");
        // The three checks run in order and each overrides the last, so the final true flag wins:
        // an item that is both member and limit-free shows 限免 on bg_limit_free. Any of the three
        // hides the free label.
        if (item.isLimitDiscount()) {
            helper.tvFree.setVisibility(View.GONE);
            helper.tvTag.setVisibility(View.VISIBLE);
            helper.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            // A discount int of 8 gives the text 限时8折.
            helper.tvTag.setText("限时" + item.getDiscountInt() + "折");
        }
        if (item.isMember()) {
            helper.tvTag.setVisibility(View.VISIBLE);
            helper.tvFree.setVisibility(View.GONE);
            helper.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            helper.tvTag.setText("畅读");
        }
        if (item.isLimitFree()) {
            helper.tvTag.setVisibility(View.VISIBLE);
            helper.tvFree.setVisibility(View.GONE);
            helper.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            helper.tvTag.setText("限免");
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_free)
        TextView tvFree;

        public ViewHolder(@NonNullParam View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
