/*
 * Binds rvList and stateView on a TagBlogFragment to views found by id under the given root view.
 * unbind sets both fields to null.
 */
package com.garrolin.rb.community.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class TagBlogFragment_ViewBinding implements Unbinder {
  private TagBlogFragment target;

  public TagBlogFragment_ViewBinding(TagBlogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    TagBlogFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
