/*
 * Assigns the grid's list field from the layout and clears it on unbind; the one-argument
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

public class LibraryGridView_ViewBinding implements Unbinder {
  private LibraryGridView target;

  @UiThread
  public LibraryGridView_ViewBinding(LibraryGridView target) {
    this(target, target);
  }

  @UiThread
  public LibraryGridView_ViewBinding(LibraryGridView target, View source) {
    this.target = target;

    // Throws if rv_list is missing or not a MyRecyclerView, so the field is never left null after
    // binding.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvList = null;
  }
}
