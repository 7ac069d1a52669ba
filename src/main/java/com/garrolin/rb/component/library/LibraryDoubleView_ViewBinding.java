/*
 * Binds the recycler view of LibraryDoubleView by id and releases it on unbind.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryDoubleView_ViewBinding implements Unbinder {
  private LibraryDoubleView target;

  public LibraryDoubleView_ViewBinding(LibraryDoubleView target) {
    this(target, target);
  }

  public LibraryDoubleView_ViewBinding(LibraryDoubleView target, View source) {
    this.target = target;

    // Throws if rv_list is missing from the layout or is not a MyRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryDoubleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind twice throws, because the first call clears target.
    this.target = null;

    target.rvList = null;
  }
}
