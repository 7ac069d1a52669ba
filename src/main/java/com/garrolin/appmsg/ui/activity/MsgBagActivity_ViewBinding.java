/*
 * Binds MsgBagActivity's list, state view and refresh layout from the given root view and nulls
 * them in unbind(). No click listeners are set here, so the activity attaches its own. A missing
 * id or a view of another type makes the constructor throw.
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
import com.garrolin.libservice.component.common.StateView;

public class MsgBagActivity_ViewBinding implements Unbinder {
  private MsgBagActivity target;

  /**
   * Searches from the decor view, so the activity's layout must already be set.
   */
  @UiThread
  public MsgBagActivity_ViewBinding(MsgBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgBagActivity_ViewBinding(MsgBagActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBagActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
