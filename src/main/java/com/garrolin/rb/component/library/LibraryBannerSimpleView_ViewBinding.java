/*
 * Binds the banner view of LibraryBannerSimpleView by id and releases it on unbind. The
 * one-argument constructor searches inside the target view itself.
 */
package com.garrolin.rb.component.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.youth.banner.Banner;

public class LibraryBannerSimpleView_ViewBinding implements Unbinder {
  private LibraryBannerSimpleView target;

  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target) {
    this(target, target);
  }

  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target, View source) {
    this.target = target;

    // Throws if R.id.banner is absent from the inflated layout or is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LibraryBannerSimpleView target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
