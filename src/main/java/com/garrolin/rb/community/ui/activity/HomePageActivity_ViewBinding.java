/*
 * Looks up each profile-screen view by id, stores it in the matching field of HomePageActivity,
 * and sends clicks on five views to the activity's single onClick. The clickable views are also
 * kept in this object so unbind can detach their listeners. unbind then clears all fields and
 * forbids a second call.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.HomePageView;
import com.garrolin.rb.community.component.header.HomePageHeader;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses that to detect a repeat call.
   */
  private HomePageActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivOptionView;

  private View ivBackDarkView;

  private View ivAddView;

  private View llBarView;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is missing from the layout; the description text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets a debouncing listener, which ignores rapid repeat clicks before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, with no extra field kept
    // here.
    target.rlBarTrans = Utils.findRequiredViewAsType(source, R.id.rl_bar_trans, "field 'rlBarTrans'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_dark, "field 'ivBackDark' and method 'onClick'");
    target.ivBackDark = Utils.castView(view, R.id.iv_back_dark, "field 'ivBackDark'", ImageView.class);
    ivBackDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", HomePageHeader.class);
    target.rlBarInfo = Utils.findRequiredViewAsType(source, R.id.rl_bar_info, "field 'rlBarInfo'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'llTab'", RelativeLayout.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewHomePage = Utils.findRequiredViewAsType(source, R.id.viewHomePage, "field 'viewHomePage'", HomePageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bar only has a click binding; no activity field is kept for it.
    view = Utils.findRequiredView(source, R.id.ll_bar, "method 'onClick'");
    llBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so any later call fails fast.
    this.target = null;

    target.ivBack = null;
    target.ivOption = null;
    target.rlBarTrans = null;
    target.ivBackDark = null;
    target.viewBar = null;
    target.rlBarInfo = null;
    target.llTab = null;
    target.rlTabBar = null;
    target.rlBar = null;
    target.viewHomePage = null;
    target.tab = null;
    target.tabBar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.mFreshView = null;
    target.ivAdd = null;

    // The views were kept at bind time so their listeners can be removed after the activity's
    // fields are gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivBackDarkView.setOnClickListener(null);
    ivBackDarkView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llBarView.setOnClickListener(null);
    llBarView = null;
  }
}
