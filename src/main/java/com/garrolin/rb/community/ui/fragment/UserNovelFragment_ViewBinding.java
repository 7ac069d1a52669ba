/*
 * Binds the views of UserNovelFragment's layout: the constructor looks up rv_list and stateView in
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

public class UserNovelFragment_ViewBinding implements Unbinder {
  private UserNovelFragment target;

  @UiThread
  public UserNovelFragment_ViewBinding(UserNovelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNovelFragment target = this.target;
    // A second unbind is refused, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
