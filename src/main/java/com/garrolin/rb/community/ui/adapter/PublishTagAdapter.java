/*
 * Shows the tags attached to a post being published, each as a styled label with a delete icon.
 * bindView picks the colours and background according to whether the tag is a book. It also
 * registers the delete icon, so its clicks reach the adapter's child-click listener.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class PublishTagAdapter extends BaseAdapter<TagItem, PublishTagAdapter.ViewHolder> {

    public PublishTagAdapter(Context context) {
        super(context, R.layout.item_publish_tag);
    }

    @Override
    protected void bindView(ViewHolder holder, TagItem data) {
        // Each branch sets text colour, background and text together, so a reused row that
        // switches between a book and a plain tag does not keep the other style. A book named Sea
        // reads 《Sea》 and a plain tag reads #Sea.
        if (data.isBook()) {
            holder.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_tag_purple_text));
            holder.tvTag.setBackgroundResource(R.drawable.bg_attach_novel);
            holder.tvTag.setText("《"+data.getOriginName()+"》");
        } else {
            holder.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_tag_blue_text));
            holder.tvTag.setBackgroundResource(R.drawable.bg_attach_tag);
            holder.tvTag.setText("#" + data.getOriginName());
        }
        holder.addOnClickListener(R.id.iv_delete);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
