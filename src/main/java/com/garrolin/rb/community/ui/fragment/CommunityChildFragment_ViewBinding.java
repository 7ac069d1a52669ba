/*
 * Puts the child fragment's list view and state view from the inflated layout into its fields, and
 * clears them again on unbind; unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.garrolin.rb.community.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class CommunityChildFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a repeated unbind can be detected.
   */
  private CommunityChildFragment target;

  public CommunityChildFragment_ViewBinding(CommunityChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    CommunityChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
