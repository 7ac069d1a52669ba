/*
 * Binds MsgCCActivity's list, state view, refresh layout and title bar into its fields, and nulls
 * all four in unbind(). A missing id or a view of another type makes the constructor throw, and
 * unbinding twice throws IllegalStateException.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class MsgCCActivity_ViewBinding implements Unbinder {
  private MsgCCActivity target;

  /**
   * Searches from the decor view, so the activity's content must already be set.
   */
  @UiThread
  public MsgCCActivity_ViewBinding(MsgCCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCCActivity_ViewBinding(MsgCCActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // barView is the field MsgCCActivity.initView uses to show channelName.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is cleared, so a second unbind hits the
    // null check and throws.
    MsgCCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.barView = null;
  }
}
