/*
 * Finds CommunityFansActivity's list, refresh layout, title bar and state view by id in a root
 * view, and stores them in the activity's fields. unbind nulls those fields again. Each lookup is
 * required, so a missing view or a view of the wrong type fails right away, before the activity
 * uses a null field.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.BarView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class CommunityFansActivity_ViewBinding implements Unbinder {
  private CommunityFansActivity target;

  public CommunityFansActivity_ViewBinding(CommunityFansActivity target) {
    // With no root given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFansActivity_ViewBinding(CommunityFansActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.view_state, "field 'viewState'", StateView.class);
  }

  @Override
  public void unbind() {
    CommunityFansActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
    target.barView = null;
    target.viewState = null;
  }
}
