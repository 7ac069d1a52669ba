/*
 * Looks up viewThumb in the popup and stores it, cast to ThumbView, in thumbView. Unbind nulls
 * that field and throws if it is called twice.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.ThumbView;

public class ThumbDialog_ViewBinding implements Unbinder {
  private ThumbDialog target;

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog target) {
    // The popup itself serves as the root view searched for viewThumb.
    this(target, target);
  }

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not a ThumbView.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.viewThumb, "field 'thumbView'", ThumbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
  }
}
