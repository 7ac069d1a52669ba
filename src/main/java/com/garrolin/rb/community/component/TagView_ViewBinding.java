/*
 * Finds the TagContainerLayout with id tagContainer in the source view and assigns it to TagView.
 * unbind clears that field and the target reference, and throws if called a second time.
 */
package com.garrolin.rb.community.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.garrolin.rb.R;

public class TagView_ViewBinding implements Unbinder {
  private TagView target;

  /**
   * The TagView is both the target and the view searched for the container.
   */
  public TagView_ViewBinding(TagView target) {
    this(target, target);
  }

  public TagView_ViewBinding(TagView target, View source) {
    this.target = target;

    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
  }

  @Override
  public void unbind() {
    TagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagContainer = null;
  }
}
