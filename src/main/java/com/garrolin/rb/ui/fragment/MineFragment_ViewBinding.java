/*
 * Connects MineFragment to its inflated layout. The constructor looks up every view by id and
 * stores it in the fragment's matching field. For the 13 clickable views it also installs a
 * debouncing listener that forwards to MineFragment.onClick, and keeps each of those views in a
 * field here so unbind can detach its listener later. unbind nulls every fragment view field and
 * every stored view reference, and can run only once per binding.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a clickable view, not a listener, so that unbind can clear the
   * listener that view was given.
   */
  private View rlMsgClickViceListener;

  private View tvNameClickViceListener;

  private View tvIdClickViceListener;

  private View ivEditClickViceListener;

  private View llAccountClickViceListener;

  private View tvChargeClickViceListener;

  private View ivBannerClickViceListener;

  private View tvCodeClickViceListener;

  private View tvSignClickViceListener;

  private View tvHistoryClickViceListener;

  private View tvSuggestClickViceListener;

  private View tvSafeClickViceListener;

  private View tvSettingClickViceListener;

  /**
   * source must be the root of the fragment's layout. The required-view lookups throw if an id is
   * missing or the view has the wrong type, so the layout and the fragment's fields must agree.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    // Each clickable view is found once, cast into its field, remembered for unbind and then given
    // its listener. The steps repeat in this order for every clickable view below.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgClickViceListener = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap opens one page rather than two. p0 is the clicked
    // view, whose id selects the case in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvId is bound and made clickable, which is what lets onClick copy the ID shown in it.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", MyImageView.class);
    ivBannerClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", SuperTextView.class);
    tvCodeClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    tvSignClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", SuperTextView.class);
    tvHistoryClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    tvSuggestClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    tvSafeClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    tvSettingClickViceListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content container and the refresh layout are bound last and get no click handling.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything is cleared, so a second call fails
    // with IllegalStateException instead of running on references that are already cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is reset here, so the fragment holds no views once its
    // layout is gone. Fragment code that touches these fields afterwards sees null.
    target.ivBg = null;
    target.ivMessageMore = null;
    target.tvMsgNum = null;
    target.rlMessageNum = null;
    target.rlMsg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.ivEdit = null;
    target.tvCoin = null;
    target.tvCoupon = null;
    target.llAccount = null;
    target.tvCharge = null;
    target.ivBanner = null;
    target.tvCode = null;
    target.tvSign = null;
    target.tvHistory = null;
    target.tvSuggest = null;
    target.tvSafe = null;
    target.tvSetting = null;
    target.llContent = null;
    target.mFreshView = null;

    // Detaches each click listener from its view and drops the view reference. Each listener
    // captures the fragment, so detaching it stops the views from keeping the fragment reachable.
    rlMsgClickViceListener.setOnClickListener(null);
    rlMsgClickViceListener = null;
    tvNameClickViceListener.setOnClickListener(null);
    tvNameClickViceListener = null;
    tvIdClickViceListener.setOnClickListener(null);
    tvIdClickViceListener = null;
    ivEditClickViceListener.setOnClickListener(null);
    ivEditClickViceListener = null;
    llAccountClickViceListener.setOnClickListener(null);
    llAccountClickViceListener = null;
    tvChargeClickViceListener.setOnClickListener(null);
    tvChargeClickViceListener = null;
    ivBannerClickViceListener.setOnClickListener(null);
    ivBannerClickViceListener = null;
    tvCodeClickViceListener.setOnClickListener(null);
    tvCodeClickViceListener = null;
    tvSignClickViceListener.setOnClickListener(null);
    tvSignClickViceListener = null;
    tvHistoryClickViceListener.setOnClickListener(null);
    tvHistoryClickViceListener = null;
    tvSuggestClickViceListener.setOnClickListener(null);
    tvSuggestClickViceListener = null;
    tvSafeClickViceListener.setOnClickListener(null);
    tvSafeClickViceListener = null;
    tvSettingClickViceListener.setOnClickListener(null);
    tvSettingClickViceListener = null;
  }
}
