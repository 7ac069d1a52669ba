/*
 * Binds the top-level comment row's child views to a BlogCommentAdapter.ViewHolder. The
 * constructor fills each holder field from the source view by resource id, and unbind() clears
 * them. unbind may be called only once: after it the target is null and a repeat call throws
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
import com.garrolin.rb.community.component.text.IconTextView;
import com.garrolin.rb.component.HeaderView;

public class BlogCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCommentAdapter.ViewHolder target;

  public BlogCommentAdapter$ViewHolder_ViewBinding(BlogCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // viewLine is a plain View field, so it is looked up without a type check. A missing id still
    // throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    // tvContent must be an IconTextView in this layout, because bindView calls its two-argument
    // setText.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", IconTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
    // This row's expand text is the tv_expand_comment id, while the reply row uses tv_expand. Both
    // land in a field named tvExpand.
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_comment, "field 'tvExpand'", TextView.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  public void unbind() {
    // Take the target into a local and null the field first, so a second unbind throws instead of
    // clearing twice.
    BlogCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvCount = null;
    target.ivCommentExtra = null;
    target.tvExpand = null;
    target.viewUserTag = null;
  }
}
