/*
 * Binds the dialog's views into GiftDialog's fields by id and routes clicks on six of them to
 * GiftDialog.onClick. Each clickable view is also kept in a field of its own, so unbind can remove
 * its listener. unbind then clears every bound field. It works only once, and a second call
 * throws.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**
 * Holds the dialog while bound. A null target means unbind has already run.
 */
public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * The six view fields keep the clickable views, so unbind can detach their listeners after the
   * dialog's own fields are cleared.
   */
  private View balanceview;

  private View lessview;

  private View countview;

  private View moreview;

  private View goview;

  private View chargeview;

  public GiftDialog_ViewBinding(GiftDialog target) {
    // Searches the dialog itself as the root view for the ids.
    this(target, target);
  }

  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    balanceview = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables clicks, then
    // forwards the view to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onClick'");
    target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
    lessview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    goview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onClick'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    chargeview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target before clearing it, so the fields can still be nulled after the binding is
    // marked as released.
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.rvList = null;
    target.ivBg = null;
    target.tvItem = null;
    target.tvTip = null;
    target.rlOther = null;
    target.rlContent = null;
    target.tvType = null;
    target.ivLess = null;
    target.tvCount = null;
    target.ivMore = null;
    target.tvGo = null;
    target.rvTab = null;
    target.rlCharge = null;
    target.tvInfo = null;

    // Removing the listeners stops the views from calling back into a dialog whose fields are now
    // null.
    balanceview.setOnClickListener(null);
    balanceview = null;
    lessview.setOnClickListener(null);
    lessview = null;
    countview.setOnClickListener(null);
    countview = null;
    moreview.setOnClickListener(null);
    moreview = null;
    goview.setOnClickListener(null);
    goview = null;
    chargeview.setOnClickListener(null);
    chargeview = null;
  }
}
