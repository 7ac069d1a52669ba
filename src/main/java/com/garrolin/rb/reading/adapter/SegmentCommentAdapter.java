/*
 * Lists comments on a paragraph, each row showing avatar, nickname, text, formatted time and like
 * state. Tapping the name opens the commenter's home page through ARouter. Taps on the like area
 * are registered with the base adapter's child-click handling for the host to process.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.util.TimesUtils;

public class SegmentCommentAdapter extends BaseAdapter<ParagraphCommListBean.DataBean.ParaComment, SegmentCommentAdapter.ViewHolder> {

    public SegmentCommentAdapter(Context context) {
        // The night or day layout is chosen once when the adapter is built, so a theme switch
        // needs a new adapter to take effect.
        super(context, ReadSettingManager.getInstance().isStyleNight() ? R.layout.item_segment_comment_night : R.layout.item_segment_comment);
    }

    @Override
    protected void bindView(ViewHolder holder, ParagraphCommListBean.DataBean.ParaComment bean) {
        // The listener is replaced on each bind, so a recycled row opens the page of its current
        // comment rather than an earlier one.
        holder.tvName.setOnClickListener(view -> ARouter.getInstance()
                .build("/home/activity_home_page")
                .withString("user_id", String.valueOf(bean.getCmUserId()))
                .withBoolean("fromAuthor", bean.fromAuthor())
                .navigation());
        holder.ivHead.setUrl(bean.getUserImgUrl(), null,
                String.valueOf(bean.getCmUserId()), false, bean.fromAuthor());
        holder.tvName.setText(String.valueOf(bean.getNickName()));
        holder.tvComment.setText(bean.getCommentContent());
        holder.tvTime.setText(TimesUtils.getTime(bean.getCreateTime()));
        // Both branches set selection explicitly, so a recycled row never keeps the liked look of
        // a previous comment.
        if (bean.isThumb()) {
            holder.ivLike.setSelected(true);
            holder.tvLike.setSelected(true);
        } else {
            holder.ivLike.setSelected(false);
            holder.tvLike.setSelected(false);
        }
        // Negative counts display as 0: -2 shows 0, while 5 shows 5.
        holder.tvLike.setText(String.valueOf(Math.max(bean.getThumbNum(), 0)));
        // ll_like is only registered for the base adapter's child-click callback; the like itself
        // is not handled here.
        holder.addOnClickListener(R.id.ll_like);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
