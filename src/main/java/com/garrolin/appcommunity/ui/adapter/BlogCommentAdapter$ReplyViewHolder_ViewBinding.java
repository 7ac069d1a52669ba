/*
 * Wires a reply row's views to the fields of BlogCommentAdapter.ReplyViewHolder, then clears them
 * again. ButterKnife.bind in the holder's constructor creates this object, with the row view as
 * source. The constructor looks up twelve ids and casts each view to its field's type, and unbind
 * nulls the same twelve fields. The holder can use its fields only between construction and
 * unbind.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.UserTagView;
import com.garrolin.appcommunity.ui.widget.CommentImageView;
import com.garrolin.libservice.component.user.HeaderView;

/**
 * 二级评论的view holder 绑定
 */
public class BlogCommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which marks the binding as released.
     */
    private BlogCommentAdapter.ReplyViewHolder target;

    @UiThread
    public BlogCommentAdapter$ReplyViewHolder_ViewBinding(BlogCommentAdapter.ReplyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if its id is missing from the
        // reply row layout or the view is not of the given class. The reply layout must therefore
        // contain every id listed here.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The reply-to arrow and name exist only in the reply layout. The top-level comment
        // binding has no such fields.
        target.ivReplyTo = Utils.findRequiredViewAsType(source, R.id.iv_reply_to, "field 'ivReplyTo'", ImageView.class);
        target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tvReplyTo'", TextView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
        target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogCommentAdapter.ReplyViewHolder target = this.target;
        // A second unbind call lands here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.ivReplyTo = null;
        target.tvReplyTo = null;
        target.ivOption = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvReply = null;
        target.tvCount = null;
        target.tvExpand = null;
        target.ivCommentExtra = null;
        target.viewUserTag = null;
    }
}
