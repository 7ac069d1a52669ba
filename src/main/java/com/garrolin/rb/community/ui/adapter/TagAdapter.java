/*
 * Adapter for a list of TagItem entries in the item_tag_hot row layout. Its ViewHolder binds a tag
 * image, a title and a description through ButterKnife when it is created. The adapter also keeps
 * a search keyword that can be changed at any time.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TagImageView;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class TagAdapter extends BaseAdapter<TagItem, TagAdapter.ViewHolder> {

    /**
     * Keyword set by the caller; it is null until setKeyWord is first called.
     */
    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Rebinds all rows after the keyword is stored, so each visible row is bound again with
        // the new value available.
        notifyDataSetChanged();
    }

    public TagAdapter(Context context) {
        super(context, R.layout.item_tag_hot);
    }

    @Override
    protected void bindView(ViewHolder holder, TagItem data) {

    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.viewTag)
        TagImageView viewTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
