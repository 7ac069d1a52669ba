/*
 * Lists paragraph comments and supports load-more paging. Each ParaComment shows the commenter's
 * avatar, name, text, formatted time and like state and count. The day or night row layout is
 * picked once in the constructor from the reading config, so a theme change needs a new adapter.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadConfigManager;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.util.CountFormatter;

public class SegmentCommentAdapter extends BaseAdapter<ParaComment, SegmentCommentAdapter.ViewHolder> implements LoadMoreModule {

    public SegmentCommentAdapter(@NonNull Context context) {
        // The night check runs only here, and every row of this adapter uses the layout chosen
        // then.
        super(context, ReadConfigManager.getInstance().isNight() ? R.layout.read_item_segment_comment_night : R.layout.read_item_segment_comment);
    }

    @Override
    protected void bindItem(ViewHolder holder, ParaComment item) {
        // The listener is set again on each bind so a recycled row opens the current commenter's
        // community page, passing the user id and the fromAuthor flag.
        holder.tvName.setOnClickListener(i -> ARouter.getInstance()
                .build("/community/user/page")
                .withString("user_id", String.valueOf(item.getCmUserId()))
                .withBoolean("fromAuthor", item.fromAuthor())
                .navigation());
        // The avatar is loaded with the commenter's id as a string.
        holder.ivHead.loadHeader(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), true, false);
        holder.tvName.setText(String.valueOf(item.getNickName()));
        holder.tvComment.setText(item.getCommentContent());
        holder.tvTime.setText(CountFormatter.formatTime(item.getCreateTime()));
        // Both like views are selected or cleared in every bind, so a recycled row never keeps
        // another comment's like state.
        if (item.isThumb()) {
            holder.ivLike.setSelected(true);
            holder.tvLike.setSelected(true);
        } else {
            holder.ivLike.setSelected(false);
            holder.tvLike.setSelected(false);
        }
        // A negative thumb count is shown as 0; for example -1 displays "0".
        holder.tvLike.setText(String.valueOf(Math.max(item.getThumbNum(), 0)));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; ButterKnife binds
     * its fields in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_like)
        ImageView ivLike;
        @BindView(R2.id.tv_like)
        TextView tvLike;
        @BindView(R2.id.ll_like)
        LinearLayout llLike;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
