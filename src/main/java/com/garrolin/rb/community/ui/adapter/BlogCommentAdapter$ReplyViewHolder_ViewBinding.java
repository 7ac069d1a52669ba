/*
 * Binds the reply row's child views to a BlogCommentAdapter.ReplyViewHolder. The constructor looks
 * up each view by resource id in the source view and stores it in the matching holder field.
 * unbind() clears those fields again. The constructor must run before unbind, and unbind can
 * succeed only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.CommentImageView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.component.HeaderView;

public class BlogCommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private BlogCommentAdapter.ReplyViewHolder target;

  public BlogCommentAdapter$ReplyViewHolder_ViewBinding(BlogCommentAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated reply layout or the view
    // has another type. The quoted field name is used only in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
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
  public void unbind() {
    // Copy the target to a local first, so this binding forgets it before the fields are cleared.
    BlogCommentAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps the row's views alive once unbound.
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
