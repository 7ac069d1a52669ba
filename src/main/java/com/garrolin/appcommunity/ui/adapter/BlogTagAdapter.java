/*
 * Lists tag search results, showing each tag's name with the current keyword marked and its note
 * below. setKeyword stores the term that convert reads when a row binds. Rows already on screen
 * keep the old marking until they bind again.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.community.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.util.text.TextFormatter;

public class BlogTagAdapter extends BaseAdapter<TagItem, BlogTagAdapter.ViewHolder> implements LoadMoreModule {
    private String keyword;

    public BlogTagAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_blog_tag);
    }
    @Override
    protected void convert(ViewHolder holder, TagItem item) {

        // The tag name, keyword and inherited highlightStyle go through TextFormatter.highlight
        // into a new StringBuffer. Its string is then parsed by Html.fromHtml into styled text.
        holder.tvName.setText(Html.fromHtml(TextFormatter.highlight(item.getTagName(), keyword, new StringBuffer(), highlightStyle).toString()));
        holder.tvDesc.setText(item.getNote());
        // The tag view receives the whole TagItem, not just its name.
        holder.viewTag.setTag(item);
        // An empty or null note hides the description, so the row does not keep a blank line.
        holder.tvDesc.setVisibility(TextUtils.isEmpty(item.getNote()) ? View.GONE : View.VISIBLE);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.viewTag)
        TagImageView viewTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
