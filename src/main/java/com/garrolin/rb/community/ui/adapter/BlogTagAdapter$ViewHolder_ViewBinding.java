/*
 * Binds the tag row's three child views to a BlogTagAdapter.ViewHolder and clears them on unbind.
 * unbind works only once; a second call finds the target null and throws IllegalStateException.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TagImageView;

public class BlogTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeat unbind is detected.
   */
  private BlogTagAdapter.ViewHolder target;

  public BlogTagAdapter$ViewHolder_ViewBinding(BlogTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TagImageView.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Null the field before clearing the views, so a second unbind fails fast.
    BlogTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
