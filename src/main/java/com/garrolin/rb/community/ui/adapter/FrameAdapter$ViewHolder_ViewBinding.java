/*
 * Connects a FrameAdapter.ViewHolder to its row. The constructor finds the frame image, frame
 * name, item container and background layout by id, each required and type-checked, and unbind
 * clears them.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class FrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrameAdapter.ViewHolder target;

  public FrameAdapter$ViewHolder_ViewBinding(FrameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", MyImageView.class);
    target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes unbind single-use: a second call throws
    // IllegalStateException.
    FrameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrame = null;
    target.tvFrame = null;
    target.llItem = null;
    target.rlBg = null;
  }
}
