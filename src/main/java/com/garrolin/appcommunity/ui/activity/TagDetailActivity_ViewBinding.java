/*
 * Connects TagDetailActivity's view fields to the views with matching ids and sends clicks on the
 * back and add icons to the activity's onClick. The constructor looks up each view, throwing an
 * exception that names the field when an id is missing or of the wrong type, and attaches
 * debounced click listeners. unbind reverses this: it nulls each bound field and detaches both
 * listeners, and a second call throws because target is already cleared.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.TagBarHeader;
import com.garrolin.appcommunity.component.header.TagDetailHeader;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Provides unbinding from instances of {@link TagDetailActivity}
 */
public class TagDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TagDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View leftClickView;

  private View addClickView;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", TagBarHeader.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", TagDetailHeader.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'viewTab'", MagicIndicator.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blurView = Utils.findRequiredView(source, R.id.view_blur, "field 'blurView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;
    target.viewBar = null;
    target.rlBar = null;
    target.viewDetail = null;
    target.viewTab = null;
    target.viewSort = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.mFreshView = null;
    target.ivAdd = null;
    target.blurView = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
