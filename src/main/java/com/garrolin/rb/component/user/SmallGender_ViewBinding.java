/*
 * Binds the gender icon from a source view into SmallGender's ivGender field and clears that field
 * on unbind, which is allowed only once.
 */
package com.garrolin.rb.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SmallGender_ViewBinding implements Unbinder {
  private SmallGender target;

  @UiThread
  public SmallGender_ViewBinding(SmallGender target) {
    this(target, target);
  }

  @UiThread
  public SmallGender_ViewBinding(SmallGender target, View source) {
    this.target = target;

    // Throws when iv_gender is absent or is not an ImageView, naming the field in the message.
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallGender target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means any repeated unbind hits the check above.
    this.target = null;

    target.ivGender = null;
  }
}
