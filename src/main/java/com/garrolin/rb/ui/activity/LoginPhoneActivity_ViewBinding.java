/*
 * Connects LoginPhoneActivity to its layout. The constructor finds the phone field, background
 * view, QQ layout and agreement checkbox by id. It attaches debouncing click listeners that call
 * the activity's back, user-agreement, privacy, SMS-code and WeChat handlers. References to the
 * five clicked views are kept so unbind can detach their listeners; unbind also nulls the
 * activity's fields and works only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View aPhomeLoginImgBackView;

  private View aLoginPhoneUserAgreementView;

  private View aLoginPhonePrivacyAgreementView;

  private View aLoginPhoneGetSmsCodeView;

  private View aLoginPhoneWecatView;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Looks views up in the activity's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.aPhoneLogin_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aPhoneLogin_Edt_Phone, "field 'aPhoneLogin_Edt_Phone'", EditText.class);
    // Plain findRequiredView is enough here because the target field is typed as View and needs no
    // cast.
    target.aLoginPhone_View_Bg = Utils.findRequiredView(source, R.id.aLoginPhone_View_Bg, "field 'aLoginPhone_View_Bg'");
    target.aLoginPhone_Img_QQ = Utils.findRequiredViewAsType(source, R.id.aLoginPhone_Img_QQ, "field 'aLoginPhone_Img_QQ'", LinearLayout.class);
    target.aLoginPhone_CheckBox_Check = Utils.findRequiredViewAsType(source, R.id.aLoginPhone_CheckBox_Check, "field 'aLoginPhone_CheckBox_Check'", CheckBox.class);
    // Each clickable view is found, saved in its own field, then given a listener. The saved
    // fields let unbind reach views the activity keeps no field for.
    view = Utils.findRequiredView(source, R.id.aPhomeLogin_Img_Back, "method 'aPhomeLogin_Img_Back'");
    aPhomeLoginImgBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aPhomeLogin_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aLoginPhone_Txt_UserAgreement, "method 'aLoginPhone_Txt_UserAgreement'");
    aLoginPhoneUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLoginPhone_Txt_UserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.aLoginPhone_Txt_PrivacyAgreement, "method 'aLoginPhone_Txt_PrivacyAgreement'");
    aLoginPhonePrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLoginPhone_Txt_PrivacyAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.aLoginPhone_Layout_GetSmsCode, "method 'aLoginPhone_Layout_GetSmsCode'");
    aLoginPhoneGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLoginPhone_Layout_GetSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.aLoginPhone_Img_Wecat, "method 'aLoginPhone_Img_Wecat'");
    aLoginPhoneWecatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLoginPhone_Img_Wecat();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the IllegalStateException above.
    this.target = null;

    target.aPhoneLogin_Edt_Phone = null;
    target.aLoginPhone_View_Bg = null;
    target.aLoginPhone_Img_QQ = null;
    target.aLoginPhone_CheckBox_Check = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    aPhomeLoginImgBackView.setOnClickListener(null);
    aPhomeLoginImgBackView = null;
    aLoginPhoneUserAgreementView.setOnClickListener(null);
    aLoginPhoneUserAgreementView = null;
    aLoginPhonePrivacyAgreementView.setOnClickListener(null);
    aLoginPhonePrivacyAgreementView = null;
    aLoginPhoneGetSmsCodeView.setOnClickListener(null);
    aLoginPhoneGetSmsCodeView = null;
    aLoginPhoneWecatView.setOnClickListener(null);
    aLoginPhoneWecatView = null;
  }
}
