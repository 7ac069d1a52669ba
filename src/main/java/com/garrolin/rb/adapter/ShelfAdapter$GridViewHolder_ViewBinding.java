/*
 * Connects the views of a shelf grid row to the fields of ShelfAdapter.GridViewHolder and
 * disconnects them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name. The constructor looks up each view by id, and unbind nulls every field and
 * may run only once.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class ShelfAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private ShelfAdapter.GridViewHolder target;

  public ShelfAdapter$GridViewHolder_ViewBinding(ShelfAdapter.GridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name goes into that error message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", MyImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShelfAdapter.GridViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.ivMask = null;
    target.ivSelect = null;
    target.rlPoster = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.viewDot = null;
    target.rlAdd = null;
  }
}
