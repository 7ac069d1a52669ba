/*
 * Fills rows of the shared novel list layout from NovelFrame items, showing title, notes, cover, a
 * classify line, author and at most one badge. Views reach the holder through ButterKnife when the
 * holder is built, and convert then writes each visible item's data into them. It follows
 * MoreAdapter's layout and badge rules but reads book names and picks the classify name by content
 * kind.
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
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.util.text.TextFormatter;

import shared.annotation.nullness.NonNullParam;

public class RepoAdapter extends BaseAdapter<NovelFrame, RepoAdapter.ViewHolder> implements LoadMoreModule {

    public RepoAdapter(@NonNull Context context) {
        super(context,R.layout.home_item_novel);
    }

    @Override
    protected void convert(ViewHolder helper, NovelFrame item) {
        helper.tvTitle.setText(item.getBookName());
        helper.tvDesc.setText(item.getNotes());
        ImageLoader.with(getContext())
                .load(item.getImgUrl(),8)
                .into(helper.ivPoster);
        // Manga use the first classify name and the chapter count with 话. Other items use the
        // second classify name and TextFormatter's word count, so the line reads " · X · "
        // followed by that formatted count.
        if (item.isManga()) {
            helper.tvInfo.setText(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话");
        } else {
            helper.tvInfo.setText(" · " + item.getSecondClassifyName() + " · " + TextFormatter.formatWordCount(item.getWordCount()));
        }
        helper.tvAuthor.setText(item.getAuthorName());
        // Both badges are reset first so that a recycled row never keeps a badge from its previous
        // item.
        helper.tvTag.setVisibility(View.GONE);
        helper.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
        helper.tvFree.setText("免费");
        // Later checks override earlier ones: with isLimitDiscount and isLimitFree both true, the
        // tag ends as 限免 on bg_limit_free. The free label stays hidden whenever any of the three
        // flags is true.
        if (item.isLimitDiscount()) {
            helper.tvFree.setVisibility(View.GONE);
            helper.tvTag.setVisibility(View.VISIBLE);
            helper.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            helper.tvTag.setText("限时" + item.getDiscountInt() + "折");
        }
        if (item.isMember()){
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
