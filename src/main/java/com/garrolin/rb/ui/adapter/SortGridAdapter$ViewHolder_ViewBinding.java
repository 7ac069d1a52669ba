/*
 * Looks up iv_param and tv_param in a SortGridAdapter row and stores them on the holder as ivParam
 * and tvParam. unbind drops both references and throws IllegalStateException if called a second
 * time.
 */
package com.garrolin.rb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortGridAdapter.ViewHolder target;

  public SortGridAdapter$ViewHolder_ViewBinding(SortGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivParam = Utils.findRequiredViewAsType(source, R.id.iv_param, "field 'ivParam'", ImageView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
  }

  @Override
  public void unbind() {
    SortGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParam = null;
    target.tvParam = null;
  }
}
