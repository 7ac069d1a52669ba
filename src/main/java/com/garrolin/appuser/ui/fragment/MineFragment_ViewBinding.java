/*
 * Binds a MineFragment's layout views into its fields and sends clicks on many of them to the
 * fragment's single onClick method, following ButterKnife's generated-binder pattern. The
 * constructor looks up each view in the given root and casts it to the field's type. For each
 * clickable view it also keeps a private reference here and attaches a debouncing listener. unbind
 * reverses this: it nulls the fragment's fields and detaches and drops every listener it attached.
 * The constructor runs once with the inflated root, and unbind may then run only once.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.YearView;
import com.youth.banner.Banner;

/**
 * 我的
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how unbind detects a second call.
   */
  private MineFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove the listener
   * attached to it; nothing else reads them.
   */
  private View nameView;
  private View idView;
  private View chargeView;
  private View codeView;
  private View suggestView;
  private View safeView;
  private View settingView;
  private View millionView;
  private View msgView;
  private View editView;
  private View modeView;
  private View helpView;
  private View freshView;
  private View yearView;
  private View recView;
  private View monthView;
  private View coinView;
  private View couponView;
  private View inviteView;
  private View friendsView;
  private View recordView;
  private View preferView;

  /**
   * Marked for the UI thread because it touches views and sets their listeners. The target
   * parameter is final so the anonymous listeners can capture it; they hold the parameter, not the
   * field, so nulling this.target later does not disconnect them.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the description string if the id is
    // missing from source or has the wrong type, so a layout change shows up here instead of as a
    // null field later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    // Reused for each view that needs a listener, with or without a matching fragment field.
    View view;
    // Clickable views are found first and cast separately, so the same uncast View can be stored
    // for cleanup and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable post has
    // run, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same target.onClick, so the fragment has to branch on the
        // clicked view's id to tell these views apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    idView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are display-only: they are bound to fields but get no listener, so the binder
    // keeps no cleanup reference for them.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tvCoinUnit'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unit, "field 'tvCouponUnit'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The view is cast to LinearLayout; if the layout makes it some other type, castView fails
    // here with the description in its error.
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", LinearLayout.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_million, "field 'tvMillion' and method 'onClick'");
    target.tvMillion = Utils.castView(view, R.id.tv_million, "field 'tvMillion'", SuperTextView.class);
    millionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The refresh layout, background, message badge and account container are bound without
    // listeners; this binder attaches nothing to them.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // The message row is clickable and kept in msgView, so unbind can detach its listener like the
    // others.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // The recycler view and banner are only assigned here; any adapter or data setup happens
    // outside this binder.
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.bannerRec = Utils.findRequiredViewAsType(source, R.id.bannerRec, "field 'bannerRec'", Banner.class);
    target.rlFresh = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlFresh'", RelativeLayout.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", MyRelativeLayout.class);
    // The mode icon is both a typed field and a click source, handled like tvName above.
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onClick'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", SuperTextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'onClick'");
    target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", SuperTextView.class);
    freshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // lineAction is found without a cast, so any View type is accepted for it.
    target.lineAction = Utils.findRequiredView(source, R.id.line_action, "field 'lineAction'");
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", NestedScrollView.class);
    // The binder's own yearView field holds the clickable view for cleanup, while target.yearView
    // is the fragment's typed field. Both point to the same view, but unbind clears them
    // separately.
    view = Utils.findRequiredView(source, R.id.yearView, "field 'yearView' and method 'onClick'");
    target.yearView = Utils.castView(view, R.id.yearView, "field 'yearView'", YearView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, views get a click listener but have no fragment field. The description names
    // only the method, no castView is needed, and unbind must still detach each of them.
    view = Utils.findRequiredView(source, R.id.ll_rec, "method 'onClick'");
    recView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_coin is the clickable container; the coin number itself is bound above as target.tvCoin
    // with no listener.
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onClick'");
    friendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last binding. A view added here also needs a matching detach-and-null pair in
    // unbind, or its listener keeps the fragment reachable through the view.
    view = Utils.findRequiredView(source, R.id.tv_prefer, "method 'onClick'");
    preferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The field is read into a local and nulled before anything else, so a repeated call throws
    // instead of clearing twice or reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views of a discarded layout;
    // fragment code that reads them after unbind gets null.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCoin = null;
    target.tvCoinUnit = null;
    target.tvCoupon = null;
    target.tvCouponUnit = null;
    target.llContent = null;
    target.tvCharge = null;
    target.rlCode = null;
    target.tvSuggest = null;
    target.tvSafe = null;
    target.tvSetting = null;
    target.tvMillion = null;
    target.mFreshView = null;
    target.ivBg = null;
    target.ivMessageMore = null;
    target.tvMsgNum = null;
    target.rlMessageNum = null;
    target.llAccount = null;
    target.rlMsg = null;
    target.ivEdit = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.ivFriend = null;
    target.tvFriends = null;
    target.ivCode = null;
    target.tvCode = null;
    target.llAction = null;
    target.rvRec = null;
    target.bannerRec = null;
    target.rlFresh = null;
    target.tvAvailable = null;
    target.rlBanner = null;
    target.ivMode = null;
    target.llMine = null;
    target.llOptions = null;
    target.tvHelp = null;
    target.tvFresh = null;
    target.lineAction = null;
    target.scContent = null;
    target.yearView = null;

    // Each listener is removed before its reference is nulled. The listener captured the fragment
    // and would otherwise tie it to the view, and nulling the field first would leave nothing to
    // call setOnClickListener on.
    nameView.setOnClickListener(null);
    nameView = null;
    idView.setOnClickListener(null);
    idView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    millionView.setOnClickListener(null);
    millionView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    editView.setOnClickListener(null);
    editView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    freshView.setOnClickListener(null);
    freshView = null;
    // This clears the binder's own yearView reference; the fragment's target.yearView was already
    // set to null above.
    yearView.setOnClickListener(null);
    yearView = null;
    recView.setOnClickListener(null);
    recView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    friendsView.setOnClickListener(null);
    friendsView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    // Detaching ends in the same order the constructor attached, so every stored view has been
    // released when unbind returns.
    preferView.setOnClickListener(null);
    preferView = null;
  }
}
