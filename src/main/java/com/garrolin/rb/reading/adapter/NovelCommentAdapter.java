/*
 * Fills comment rows from NovelComment entries, showing the avatar, nickname, text, formatted
 * time, reply count and like count. BaseAdapter supplies the item layout and calls bindView for
 * each item with a ViewHolder. That ViewHolder's views are bound by ButterKnife in its
 * constructor.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.server.entity.NovelComment;
import com.garrolin.rb.util.TimesUtils;

public class NovelCommentAdapter extends BaseAdapter<NovelComment, NovelCommentAdapter.ViewHolder> {
    public NovelCommentAdapter(Context context) {
        super(context, R.layout.item_novel_comment);
    }

    @Override
    protected void bindView(ViewHolder helper, NovelComment item) {
        helper.tvContent.setText(item.getCommentContent());
        // The avatar loads from the user image URL, and the commenter id is passed as text, so id
        // 1024 becomes "1024".
        helper.ivHeader.setUrl(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), false);
        helper.tvName.setText(item.getNickName());
        helper.tvTime.setText(TimesUtils.getTime(item.getCreateTime()));
        // A count of zero shows a fixed label in place of a number. Any other count is passed
        // through StringUtils.formatNumber. The same rule applies to the like count below.
        helper.tvComment.setText(item.getReplyNum() == 0 ? "评论" : StringUtils.formatNumber(item.getReplyNum()));
        helper.tvLike.setText(item.getThumbNum() == 0 ? "点赞" : StringUtils.formatNumber(item.getThumbNum()));
        // The selected state follows item.isLike(), so a state-based drawable or color can restyle
        // the like view.
        helper.tvLike.setSelected(item.isLike());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_header)
        HeaderView ivHeader;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
