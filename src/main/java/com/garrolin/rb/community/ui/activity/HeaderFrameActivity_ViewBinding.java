/*
 * Binds the avatar frame screen. It finds the screen's views in a source view, checks each view's
 * type, and stores them in HeaderFrameActivity's fields. Back and apply taps both go through
 * debouncing listeners to the activity's single onClick, which tells them apart by view id. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class HeaderFrameActivity_ViewBinding implements Unbinder {
  private HeaderFrameActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view, as tvApplyView is
   * for the apply view.
   */
  private View ivBackView;

  private View tvApplyView;

  public HeaderFrameActivity_ViewBinding(HeaderFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeaderFrameActivity_ViewBinding(final HeaderFrameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type; both messages name the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    // Apply shares the back arrow's onClick, so both listeners call the same method.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  /**
   * Nulls all eight view fields and detaches both listeners. target is cleared first, so a
   * repeated call throws.
   */
  @Override
  public void unbind() {
    HeaderFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlBar = null;
    target.ivHead = null;
    target.rl_top = null;
    target.rvList = null;
    target.tvApply = null;
    target.mFreshView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
