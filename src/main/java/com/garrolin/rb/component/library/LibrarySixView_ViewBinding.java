/*
 * Butter Knife binding for LibrarySixView. It finds the grid and the title view in the source
 * view, stores them in the target's fields, and clears them in unbind, which may run only once.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibrarySixView_ViewBinding implements Unbinder {
  private LibrarySixView target;

  @UiThread
  public LibrarySixView_ViewBinding(LibrarySixView target) {
    // The view itself is the root for the lookups.
    this(target, target);
  }

  @UiThread
  public LibrarySixView_ViewBinding(LibrarySixView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has the wrong type, so binding fails
    // early.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibrarySixView target = this.target;
    // A null target means unbind already ran. Clearing it before the fields makes a repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.viewTitle = null;
  }
}
