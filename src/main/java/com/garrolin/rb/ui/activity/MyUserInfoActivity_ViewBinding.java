/*
 * Binds MyUserInfoActivity's three text fields and connects five clickable views to its handlers,
 * keeping each clickable view in a field so unbind can detach it. Views are looked up in a source
 * view; when only the activity is given, the source is its decor view. unbind clears fields and
 * listeners once and throws on a second call.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivity target;

  private View viewImgBack;

  private View viewLayoutRecharge;

  private View viewLayoutRechargeHistory;

  private View viewLayoutBookCoupon;

  private View viewLayoutBuyHistory;

  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Searching the decor view requires the activity's content to be set already, otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, and the assignment right after each
    // lookup keeps that view for unbind.
    View view;
    target.aMyUserInfo_Txt_BookMoney = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_BookMoney, "field 'aMyUserInfo_Txt_BookMoney'", TextView.class);
    target.aMyUserInfo_Txt_BookCoupon = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_BookCoupon, "field 'aMyUserInfo_Txt_BookCoupon'", TextView.class);
    target.aMyUserInfo_Txt_UserId = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_UserId, "field 'aMyUserInfo_Txt_UserId'", TextView.class);
    // The description string names the handler in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.aMyUserInfo_Img_Back, "method 'aMyUserInfo_Img_Back'");
    viewImgBack = view;
    // Debouncing listeners drop quick repeated taps, so one burst of taps does not open the same
    // screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMyUserInfo_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_Recharge, "method 'aMyUserInfo_Layout_Recharge'");
    viewLayoutRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMyUserInfo_Layout_Recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_RechargeHistory, "method 'aMyUserInfo_Layout_RechargeHistory'");
    viewLayoutRechargeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMyUserInfo_Layout_RechargeHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_BookCoupon, "method 'aMyUserInfo_Layout_BookCoupon'");
    viewLayoutBookCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMyUserInfo_Layout_BookCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_BuyHistory, "method 'aMyUserInfo_Layout_BuyHistory'");
    viewLayoutBuyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMyUserInfo_Layout_BuyHistory();
      }
    });
  }

  @Override
  public void unbind() {
    MyUserInfoActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, any later use of the fields by the activity throws
    // NullPointerException.
    target.aMyUserInfo_Txt_BookMoney = null;
    target.aMyUserInfo_Txt_BookCoupon = null;
    target.aMyUserInfo_Txt_UserId = null;

    // Each listener is removed before its field is nulled, so the views stop holding anonymous
    // listeners that refer to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutRecharge.setOnClickListener(null);
    viewLayoutRecharge = null;
    viewLayoutRechargeHistory.setOnClickListener(null);
    viewLayoutRechargeHistory = null;
    viewLayoutBookCoupon.setOnClickListener(null);
    viewLayoutBookCoupon = null;
    viewLayoutBuyHistory.setOnClickListener(null);
    viewLayoutBuyHistory = null;
  }
}
