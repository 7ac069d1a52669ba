/*
 * Assigns the title and list fields from the layout and clears both on unbind; the one-argument
 * constructor searches the target view itself.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryLinearView_ViewBinding implements Unbinder {
  private LibraryLinearView target;

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target) {
    this(target, target);
  }

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another type, so a layout without these
    // views fails at bind time.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryLinearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
