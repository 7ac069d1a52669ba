/*
 * Links BarView's four child-view fields to views found by id, and clears them again. The
 * constructor looks up each id under source and assigns it to target. unbind sets the same four
 * fields back to null.
 */
package com.garrolin.rb.libbase.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.libbase.R;

public class BarView_ViewBinding implements Unbinder {
  private BarView target;

  public BarView_ViewBinding(BarView target) {
    this(target, target);
  }

  public BarView_ViewBinding(BarView target, View source) {
    this.target = target;

    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarView target = this.target;
    // Only one unbind is allowed per binding: the first sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVLine = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
  }
}
