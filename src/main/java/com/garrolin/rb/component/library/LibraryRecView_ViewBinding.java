/*
 * Butter Knife binding for LibraryRecView. The constructor finds the title view and the grid in
 * the source view and stores them in the target's fields, and unbind clears those fields once.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryRecView_ViewBinding implements Unbinder {
  private LibraryRecView target;

  @UiThread
  public LibraryRecView_ViewBinding(LibraryRecView target) {
    // The view itself serves as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public LibraryRecView_ViewBinding(LibraryRecView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, so a layout without
    // either view fails when binding.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryRecView target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
