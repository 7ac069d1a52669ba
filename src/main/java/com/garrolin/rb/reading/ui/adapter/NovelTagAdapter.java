package com.garrolin.rb.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

/**
 * The book's tags on its detail page, one chip per tag in a horizontal row; a tap opens the tag.
 */
public class NovelTagAdapter extends BaseAdapter<TagItem, NovelTagAdapter.ViewHolder> {

    public NovelTagAdapter(Context context) {
        super(context, R.layout.item_novel_tag);
    }

    @Override
    protected void bindView(ViewHolder holder, TagItem item) {
        holder.tvTag.setText("#" + item.getOriginName());
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }
}
