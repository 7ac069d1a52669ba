/*
 * Binds the level icon from a source view into SmallLevel's ivLevel field and clears that field on
 * unbind, which may be called only once.
 */
package com.garrolin.rb.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SmallLevel_ViewBinding implements Unbinder {
  private SmallLevel target;

  @UiThread
  public SmallLevel_ViewBinding(SmallLevel target) {
    // The single-argument form searches the badge's own children for the icon.
    this(target, target);
  }

  @UiThread
  public SmallLevel_ViewBinding(SmallLevel target, View source) {
    this.target = target;

    // Throws when iv_level is absent or is not an ImageView.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallLevel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
  }
}
