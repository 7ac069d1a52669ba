/*
 * Lists tag search results in rows inflated from item_blog_tag. Each row shows the tag's origin
 * name with the search keyword marked by StringUtils.formatSearch and rendered as HTML. The note
 * below it is hidden when empty, and the whole TagItem is handed to the tag image view. setKeyWord
 * should be called before rows bind, since already bound rows keep their old highlighting until
 * rebound.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TagImageView;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;

public class BlogTagAdapter extends BaseAdapter<TagItem, BlogTagAdapter.ViewHolder> {
    /**
     * Current search keyword, null until setKeyWord is called. Every row's name formatting uses
     * it.
     */
    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public BlogTagAdapter(Context context) {
        super(context, R.layout.item_blog_tag);
    }

    @Override
    protected void bindView(ViewHolder viewHolder, TagItem item) {
        // formatSearch writes into a fresh StringBuffer for each row. Html.fromHtml turns any
        // markup it adds into styled text instead of literal tags.
        viewHolder.tvName.setText(Html.fromHtml(StringUtils.formatSearch(item.getOriginName(), keyWord, new StringBuffer()).toString()));
        viewHolder.tvDesc.setText(item.getNote());
        // The tag view receives the whole TagItem rather than just its name.
        viewHolder.viewTag.setTag(item);
        // A null or empty note hides the description, so the row holds only the name.
        viewHolder.tvDesc.setVisibility(TextUtils.isEmpty(item.getNote()) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.viewTag)
        TagImageView viewTag;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
