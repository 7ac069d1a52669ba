/*
 * Butter Knife binding for LibraryTitleView. It fills the icon, title and "more" fields from the
 * source view and sends taps on the "more" view to the target's onClick. unbind clears the fields,
 * detaches the listener and may run only once.
 */
package com.garrolin.rb.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class LibraryTitleView_ViewBinding implements Unbinder {
  private LibraryTitleView target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View tvMoreView;

  @UiThread
  public LibraryTitleView_ViewBinding(LibraryTitleView target) {
    this(target, target);
  }

  @UiThread
  public LibraryTitleView_ViewBinding(final LibraryTitleView target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The view is found once as a plain View, so the same instance serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops taps that arrive before it re-enables after an accepted tap,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryTitleView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvMore = null;
    target.tvTitle = null;

    // Removing the listener releases its reference to the old target.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
