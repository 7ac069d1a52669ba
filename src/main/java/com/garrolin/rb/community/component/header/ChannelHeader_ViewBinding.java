/*
 * Connects ChannelHeader's three list and text fields to views by id, with no click handlers.
 * unbind clears those fields and may run only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class ChannelHeader_ViewBinding implements Unbinder {
  private ChannelHeader target;

  /**
   * The header itself is the root in which the views are searched for.
   */
  public ChannelHeader_ViewBinding(ChannelHeader target) {
    this(target, target);
  }

  public ChannelHeader_ViewBinding(ChannelHeader target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvSorts = Utils.findRequiredViewAsType(source, R.id.rv_sorts, "field 'rvSorts'", MyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelHeader target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvSorts = null;
    target.tvEmpty = null;
  }
}
