/*
 * Binds the tag list of AddBlogFooter: the constructors look up rv_tag and store it in the view's
 * rvTag field, and unbind clears that reference.
 */
package com.garrolin.rb.community.ui.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class AddBlogFooter_ViewBinding implements Unbinder {
  private AddBlogFooter target;

  @UiThread
  public AddBlogFooter_ViewBinding(AddBlogFooter target) {
    // The view is its own root here, so rv_tag is searched for among its own children.
    this(target, target);
  }

  @UiThread
  public AddBlogFooter_ViewBinding(AddBlogFooter target, View source) {
    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBlogFooter target = this.target;
    // Unbinding twice is refused, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
  }
}
