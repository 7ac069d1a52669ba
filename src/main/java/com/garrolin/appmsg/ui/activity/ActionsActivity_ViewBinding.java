/*
 * Binds the four views ActionsActivity uses by looking each id up in a source view and storing it
 * in the matching field, and clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup passes the field's name so a missing or wrongly
 * typed view can be reported by name.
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

public class ActionsActivity_ViewBinding implements Unbinder {
  private ActionsActivity target;

  @UiThread
  public ActionsActivity_ViewBinding(ActionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionsActivity_ViewBinding(ActionsActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.barView = null;
  }
}
