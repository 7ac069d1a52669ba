/*
 * Connects a ChannelSortAdapter.ViewHolder to its row. The constructor finds the tv_sort TextView
 * and fails with an exception if the layout lacks it, and unbind clears the field; a second unbind
 * call throws.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ChannelSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelSortAdapter.ViewHolder target;

  public ChannelSortAdapter$ViewHolder_ViewBinding(ChannelSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
  }
}
