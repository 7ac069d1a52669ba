/*
 * Plays the thumb-up Lottie animation from the thumb_up.json asset as soon as the view
 * initialises, with looping turned off and a repeat count of 1.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseView;

public class ThumbView extends BaseView {

  @BindView(R.id.animation_view)
  LottieAnimationView mAnimationView;

  public ThumbView(Context context) {
    this(context, null);
  }

  public ThumbView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView() {
    // loop(false) is followed by setRepeatCount(1), which sets the count again. The animation
    // therefore plays once and then repeats once.
    mAnimationView.loop(false);
    mAnimationView.setRepeatCount(1);
    // The asset is set before playAnimation, so playback starts with this composition.
    mAnimationView.setAnimation("thumb_up.json");
    mAnimationView.playAnimation();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_thumb;
  }
}
