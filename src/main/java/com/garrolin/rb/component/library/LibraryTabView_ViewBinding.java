/*
 * Butter Knife binding for LibraryTabView. It finds the grid in the source view and stores it in
 * the target's field, and unbind clears that field once.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryTabView_ViewBinding implements Unbinder {
  private LibraryTabView target;

  @UiThread
  public LibraryTabView_ViewBinding(LibraryTabView target) {
    // The view itself is the root for the lookup.
    this(target, target);
  }

  @UiThread
  public LibraryTabView_ViewBinding(LibraryTabView target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks the id or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryTabView target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
