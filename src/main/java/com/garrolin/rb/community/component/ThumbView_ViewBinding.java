/*
 * Assigns ThumbView's animation view from the source layout by id, raising an error that names the
 * field if the view is missing. unbind nulls the field and refuses a second call.
 */
package com.garrolin.rb.community.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.rb.R;

public class ThumbView_ViewBinding implements Unbinder {
  private ThumbView target;

  /**
   * Binds against the ThumbView's own view tree.
   */
  public ThumbView_ViewBinding(ThumbView target) {
    this(target, target);
  }

  public ThumbView_ViewBinding(ThumbView target, View source) {
    this.target = target;

    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ThumbView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimationView = null;
  }
}
