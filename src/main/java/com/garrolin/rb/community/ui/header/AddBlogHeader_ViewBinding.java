/*
 * Binds the views of AddBlogHeader: the constructors look up et_content and tv_count and store
 * them in the view's fields, and unbind clears those references.
 */
package com.garrolin.rb.community.ui.header;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class AddBlogHeader_ViewBinding implements Unbinder {
  private AddBlogHeader target;

  @UiThread
  public AddBlogHeader_ViewBinding(AddBlogHeader target) {
    // The view is its own root here, so both ids are searched for among its own children.
    this(target, target);
  }

  @UiThread
  public AddBlogHeader_ViewBinding(AddBlogHeader target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBlogHeader target = this.target;
    // Unbinding twice is refused, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCount = null;
  }
}
