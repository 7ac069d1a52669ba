/*
 * Binds TagDetailActivity's view fields and click handlers for ButterKnife. The constructor looks
 * up each id in the source view; a required lookup throws when its view is missing. Taps on
 * iv_left and iv_add reach target.onClick through debouncing listeners. unbind nulls every bound
 * field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.garrolin.rb.community.ui.activity;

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
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.SortView;
import com.garrolin.rb.community.component.header.TagBarHeader;
import com.garrolin.rb.community.component.header.TagDetailHeader;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TagDetailActivity_ViewBinding implements Unbinder {
  private TagDetailActivity target;

  private View viewIvLeft;

  private View viewIvAdd;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // One lookup serves both the ivLeft field and its click handler, and the view is kept so
    // unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // iv_add has no field, only a click handler, so the view is held in viewIvAdd just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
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
    TagDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail fast here.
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

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
