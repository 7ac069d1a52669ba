/*
 * Looks up tv_text and view_line in a GiftTabAdapter row and stores them as tvText and viewLine,
 * failing if either id is missing. unbind nulls both fields.
 */
package com.garrolin.rb.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class GiftTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftTabAdapter.ViewHolder target;

  public GiftTabAdapter$ViewHolder_ViewBinding(GiftTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    GiftTabAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.viewLine = null;
  }
}
