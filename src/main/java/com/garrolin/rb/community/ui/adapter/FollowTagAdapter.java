/*
 * Shows a list of TagCircle entries the user can follow. Each row has a tag view, a title,
 * optional notes and a follow button, and clicks on the button reach the adapter's child-click
 * listener.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.CircleTagView;
import com.garrolin.rb.community.component.TinyFollowButton;
import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class FollowTagAdapter extends BaseAdapter<TagCircle, FollowTagAdapter.ViewHolder> {

    public FollowTagAdapter(Context context) {
        super(context, R.layout.item_tag_follow);
    }

    @Override
    protected void bindView(ViewHolder holder, TagCircle data) {
        // Book circles get their name inside 《》 and other circles a leading #; a circle named Sea
        // gives 《Sea》 or #Sea.
        if (data.isBook()) {
            holder.tvTitle.setText("《"+data.getCircleName()+"》");
        } else {
            holder.tvTitle.setText("#" + data.getCircleName());
        }
        holder.tvDesc.setText(data.getNotes());
        // Null or empty notes hide the description line. Visibility is set either way, so a reused
        // row does not keep the previous state.
        holder.tvDesc.setVisibility(TextUtils.isEmpty(data.getNotes()) ? View.GONE : View.VISIBLE);
        // Hands the whole TagCircle to the tag view rather than single fields.
        holder.viewTag.setTag(data);
        holder.viewFollow.setFollow(data.isFollow());
        holder.addOnClickListener(R.id.view_follow);
    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.viewTag)
        CircleTagView viewTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.view_follow)
        TinyFollowButton viewFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
