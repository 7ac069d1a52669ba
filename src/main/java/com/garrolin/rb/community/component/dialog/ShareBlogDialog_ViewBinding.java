/*
 * Binds ShareBlogDialog's views. The tv_wx, tv_circle and tv_cancel rows are stored into fields
 * and routed to onClick, tvZone is stored with no click handler, and tv_qq gets a click handler
 * but no field. The four clickable views are kept privately so unbind can clear their listeners
 * after nulling the fields. A second unbind throws.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShareBlogDialog_ViewBinding implements Unbinder {
  private ShareBlogDialog target;

  private View view2131233171;

  private View view2131233036;

  private View view2131233029;

  private View view2131233109;

  @UiThread
  public ShareBlogDialog_ViewBinding(ShareBlogDialog target) {
    this(target, target);
  }

  @UiThread
  public ShareBlogDialog_ViewBinding(final ShareBlogDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view2131233171 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores further clicks on bound views
    // until it re-enables on the main thread, so a double tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view2131233036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvZone is looked up and cast in one step and given no listener, so taps on it do nothing.
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131233029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_qq is looked up only for its click handler, and the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view2131233109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBlogDialog target = this.target;
    // Guards against a second unbind, which would otherwise hit the views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvCircle = null;
    // tvZone is nulled with the other fields but has no listener to clear.
    target.tvZone = null;
    target.tvCancel = null;

    view2131233171.setOnClickListener(null);
    view2131233171 = null;
    view2131233036.setOnClickListener(null);
    view2131233036 = null;
    view2131233029.setOnClickListener(null);
    view2131233029 = null;
    view2131233109.setOnClickListener(null);
    view2131233109 = null;
  }
}
