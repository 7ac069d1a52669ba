/*
 * ButterKnife binder that finds the badge's text view and layout in a source view and assigns them
 * to FansRankView's fields. unbind clears both fields and may be called only once.
 */
package com.garrolin.rb.component.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class FansRankView_ViewBinding implements Unbinder {
  private FansRankView target;

  @UiThread
  public FansRankView_ViewBinding(FansRankView target) {
    // The single-argument form uses the badge itself as the source, so lookups search the badge's
    // own children.
    this(target, target);
  }

  @UiThread
  public FansRankView_ViewBinding(FansRankView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the quoted text names
    // the field in that message.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansRankView target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.rlItem = null;
  }
}
