/*
 * Binds the six views of a NovelCommentAdapter.ViewHolder from a comment row: header image,
 * content, time, reply count, like count and name. Unbind nulls them again. Each lookup checks
 * both the id and the expected view type. Unbind succeeds once and throws on any later call.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;

public class NovelCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NovelCommentAdapter.ViewHolder target;

  public NovelCommentAdapter$ViewHolder_ViewBinding(NovelCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", HeaderView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NovelCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind hit the check above instead
    // of clearing the fields again.
    this.target = null;

    target.ivHeader = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvName = null;
  }
}
