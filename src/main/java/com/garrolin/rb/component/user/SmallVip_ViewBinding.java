/*
 * Binds the VIP icon from a source view into SmallVip's ivVip field and clears that field on
 * unbind, which is allowed only once.
 */
package com.garrolin.rb.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SmallVip_ViewBinding implements Unbinder {
  private SmallVip target;

  @UiThread
  public SmallVip_ViewBinding(SmallVip target) {
    // The single-argument form uses the badge itself as the source of the lookup.
    this(target, target);
  }

  @UiThread
  public SmallVip_ViewBinding(SmallVip target, View source) {
    this.target = target;

    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVip target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
  }
}
