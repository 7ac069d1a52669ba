/*
 * Assigns the head, name, comment, time and like views of a SegmentCommentAdapter.ViewHolder from
 * a row's view tree. unbind sets them back to null. HeaderView is looked up the same way as the
 * platform widgets.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;

public class SegmentCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SegmentCommentAdapter.ViewHolder target;

  /**
   * All seven ids must be present in whichever layout the adapter inflated, day or night, or the
   * lookup throws while the holder is created.
   */
  public SegmentCommentAdapter$ViewHolder_ViewBinding(SegmentCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SegmentCommentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llLike = null;
  }
}
