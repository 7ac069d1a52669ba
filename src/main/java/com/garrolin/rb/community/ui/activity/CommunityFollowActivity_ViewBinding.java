/*
 * Finds CommunityFollowActivity's tab indicator and ViewPager by id in a root view, stores them in
 * the activity's fields, and nulls them on unbind. Both lookups are required, so a missing or
 * wrongly typed view fails at bind time.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFollowActivity_ViewBinding implements Unbinder {
  private CommunityFollowActivity target;

  public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target) {
    // With no root given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target, View source) {
    this.target = target;

    target.tabFollow = Utils.findRequiredViewAsType(source, R.id.tabFollow, "field 'tabFollow'", MagicIndicator.class);
    target.vpFollow = Utils.findRequiredViewAsType(source, R.id.vpFollow, "field 'vpFollow'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFollowActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFollow = null;
    target.vpFollow = null;
  }
}
