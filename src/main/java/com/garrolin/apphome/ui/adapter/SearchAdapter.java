/*
 * Renders two kinds of search result in one row layout: collections show a frame of up to three
 * thumbnails with a name and counts, while works show a cover, description, classify line and
 * author. Text fields pass through TextFormatter.highlight with the current keyword and then
 * through Html.fromHtml. setKeyword must be called before rows bind for the match to show, since
 * it triggers no refresh.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatter;

import shared.annotation.nullness.NonNullParam;

import java.util.Arrays;
import java.util.List;

/**
 * @Description包含作品、书单
 */
public class SearchAdapter extends BaseAdapter<NovelSearch, SearchAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Search term to highlight; setKeyword sets it and each convert call reads it.
     */
    private String keyword;

    public SearchAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search);
    }

    @Override
    protected void convert(ViewHolder helper, NovelSearch item) {
        // All thumbnails are hidden first so that a recycled row shows only as many as the current
        // item has.
        helper.iv1.setVisibility(View.GONE);
        helper.iv2.setVisibility(View.GONE);
        helper.iv3.setVisibility(View.GONE);
        helper.rlFrame.setBackgroundResource(isNight ? R.drawable.bg_f3_8_night : R.drawable.bg_f3_8);
        // Each branch sets the visibility of the poster, the frame and the description, so a
        // recycled row can switch cleanly between the two kinds.
        if (item.isCollection()) {
            helper.rlFrame.setVisibility(View.VISIBLE);
            helper.ivPoster.setVisibility(View.GONE);
            helper.tvTitle.setText(Html.fromHtml(TextFormatter.highlight(item.getListName(),
                    keyword,
                    new StringBuffer(),
                    isNight).toString()));
            // Shows getChapterCount with 收藏 and getBookCount with 本; for example, 12 and 5 give
            // "12收藏 · 5本".
            helper.tvInfo.setText(item.getChapterCount() + "收藏 · " + item.getBookCount() + "本");
            helper.tvDesc.setVisibility(View.GONE);
            helper.tvAuthor.setText("");
            List<String> list = null;
            // A null or empty string leaves list null and all thumbnails hidden. Otherwise "a,b"
            // yields two entries, which shows iv1 and iv2 while iv3 stays gone; entries past the
            // third are ignored.
            if (!TextUtils.isEmpty(item.getImgUrls())) list = Arrays.asList(item.getImgUrls().split(","));
            if (list != null && list.size() > 0) {
                helper.iv1.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .loadThumbnail(list.get(0),8)
                        .into(helper.iv1);
            }
            if (list != null && list.size() > 1) {
                helper.iv2.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .loadThumbnail(list.get(1),8)
                        .into(helper.iv2);
            }
            if (list != null && list.size() > 2) {
                helper.iv3.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .loadThumbnail(list.get(2),8)
                        .into(helper.iv3);
            }
        } else {
            // Works use the single cover and hide the thumbnail frame.
            helper.ivPoster.setVisibility(View.VISIBLE);
            helper.rlFrame.setVisibility(View.GONE);
            ImageLoader
                    .with(context)
                    .load(item.getImgUrl(), 6)
                    .into(helper.ivPoster);
            helper.tvDesc.setVisibility(View.VISIBLE);
            // The notes pass through cleanText before the keyword is marked, so highlight works on
            // the cleaned text.
            helper.tvDesc.setText(Html.fromHtml(TextFormatter.highlight(TextFormatter.cleanText(item.getNotes()),
                    keyword,
                    new StringBuffer(),
                    isNight).toString()));
            helper.tvTitle.setText(Html.fromHtml(TextFormatter.highlight(item.getBookName(),
                    keyword,
                    new StringBuffer(),
                    isNight).toString()));
            // Manga show the first classify name and the chapter count with 话, and other works
            // show the second classify name and the formatted word count. The whole info line,
            // separators included, goes through highlight.
            if (item.isManga()) {
                helper.tvInfo.setText(" " +
                        Html.fromHtml(TextFormatter.highlight(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话",
                                keyword,
                                new StringBuffer(),
                                isNight).toString()));
            } else {
                helper.tvInfo.setText(" " +
                        Html.fromHtml(TextFormatter.highlight(" · " + item.getSecondClassifyName() + " · " + TextFormatter.formatWordCount(item.getWordCount()),
                                keyword,
                                new StringBuffer(),
                                isNight).toString()));
            }
            helper.tvAuthor.setText(Html.fromHtml(TextFormatter.highlight(item.getAuthorName(),
                    keyword,
                    new StringBuffer(),
                    isNight).toString()));
        }

    }

    /**
     * Only stores the term; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.iv_1)
        ImageView iv1;
        @BindView(R2.id.iv_2)
        ImageView iv2;
        @BindView(R2.id.iv_3)
        ImageView iv3;
        @BindView(R2.id.rl_frame)
        RelativeLayout rlFrame;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(@NonNullParam View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
