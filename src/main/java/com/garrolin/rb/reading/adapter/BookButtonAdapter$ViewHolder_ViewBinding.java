/*
 * Binds a BookButtonAdapter.ViewHolder's stroke image and background layout to views found in a
 * row, and clears them on unbind. The constructor looks up both views by id and type; unbind works
 * once, and any later call throws.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BookButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookButtonAdapter.ViewHolder target;

  public BookButtonAdapter$ViewHolder_ViewBinding(BookButtonAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the source has no view with this id or it has another
    // type, so the row layout must contain both views.
    target.ivStroke = Utils.findRequiredViewAsType(source, R.id.iv_stroke, "field 'ivStroke'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookButtonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStroke = null;
    target.rlBg = null;
  }
}
