/*
 * Binds the tvFollow text view of a TinyFollowButton from a source view and clears it on unbind.
 * unbind nulls the stored target, so a second call throws IllegalStateException.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class TinyFollowButton_ViewBinding implements Unbinder {
  private TinyFollowButton target;

  public TinyFollowButton_ViewBinding(TinyFollowButton target) {
    this(target, target);
  }

  public TinyFollowButton_ViewBinding(TinyFollowButton target, View source) {
    this.target = target;

    // This is a required lookup: a missing id, or a view that is not a TextView, throws here.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_view_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    TinyFollowButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
  }
}
