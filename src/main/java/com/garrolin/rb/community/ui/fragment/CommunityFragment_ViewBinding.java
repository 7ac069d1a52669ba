package com.garrolin.rb.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Connects CommunityFragment's indicator, pager, add button and refresh layout fields to views in
 * its layout. Add-button clicks reach the fragment's onClick through a debouncing listener. unbind
 * clears the fields and the listener, and a second unbind throws IllegalStateException.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the fragment's field has
   * been nulled.
   */
  private View ivAddView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    target.tabCommunity = Utils.findRequiredViewAsType(source, R.id.tab_community, "field 'tabCommunity'", MagicIndicator.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
    View view;
    // The view is looked up once and serves both the ivAdd field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCommunity = null;
    target.vpCommunity = null;
    target.ivAdd = null;
    target.mFreshView = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
