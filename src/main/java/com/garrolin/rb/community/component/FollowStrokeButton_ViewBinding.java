/*
 * Butter Knife binding for FollowStrokeButton: it finds tv_follow in the source view and assigns
 * it to tvFollow, failing when it is missing. unbind nulls the field and the target, and a second
 * call throws IllegalStateException.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class FollowStrokeButton_ViewBinding implements Unbinder {
  private FollowStrokeButton target;

  public FollowStrokeButton_ViewBinding(FollowStrokeButton target) {
    this(target, target);
  }

  public FollowStrokeButton_ViewBinding(FollowStrokeButton target, View source) {
    this.target = target;

    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowStrokeButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
  }
}
