/*
 * Connects LibraryGalleryView's fields to views found by id in its layout and routes clicks on the
 * more label to its onClick method. The constructor looks up each view and attaches a debouncing
 * listener to tv_more, keeping that view so unbind can detach the listener. unbind clears every
 * field and the listener, and it may run only once.
 */
package com.garrolin.rb.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.youth.banner.Banner;

public class LibraryGalleryView_ViewBinding implements Unbinder {
  private LibraryGalleryView target;

  /**
   * Kept apart from target.tvMore, so the listener can still be removed after the target's field
   * has been cleared.
   */
  private View tvMoreView;

  public LibraryGalleryView_ViewBinding(LibraryGalleryView target) {
    this(target, target);
  }

  public LibraryGalleryView_ViewBinding(LibraryGalleryView target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because it serves both the field and the click handler.
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens the route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rl_gallery, "field 'rlGallery'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LibraryGalleryView target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.mBanner = null;
    target.tvNovel = null;
    target.tvAuthor = null;
    target.rlGallery = null;

    // The listener holds the target, so it is detached here to release that reference.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
