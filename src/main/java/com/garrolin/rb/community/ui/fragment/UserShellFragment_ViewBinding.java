/*
 * Binds the views of UserShellFragment's layout: the constructor looks up rvList and stateView in
 * the given root view and assigns them to the fragment's fields, and unbind drops those references
 * when the view goes away.
 */
package com.garrolin.rb.community.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class UserShellFragment_ViewBinding implements Unbinder {
  private UserShellFragment target;

  @UiThread
  public UserShellFragment_ViewBinding(UserShellFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShellFragment target = this.target;
    // Unbinding twice is refused, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
