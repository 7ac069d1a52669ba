/*
 * Binds the background image, its container and the banner of LibraryBannerView by id, and clears
 * them on unbind.
 */
package com.garrolin.rb.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.youth.banner.Banner;

public class LibraryBannerView_ViewBinding implements Unbinder {
  private LibraryBannerView target;

  public LibraryBannerView_ViewBinding(LibraryBannerView target) {
    this(target, target);
  }

  public LibraryBannerView_ViewBinding(LibraryBannerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must contain iv_bg, rl_bg and banner.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LibraryBannerView target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.mBanner = null;
  }
}
