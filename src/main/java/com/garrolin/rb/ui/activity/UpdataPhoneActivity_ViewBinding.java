/*
 * Connects UpdataPhoneActivity's four view fields to views found by id, and wires taps on the
 * send-code text, the bind layout and the back image to the matching activity methods. When a view
 * is both a field and a click target, it is looked up once, cast into the field, and kept in a
 * private field so its listener can be removed later. unbind clears the fields and detaches all
 * three listeners, and fails if called twice.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  private UpdataPhoneActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View viewSendCode;

  private View viewBindPhone;

  private View viewImgBack;

  @UiThread
  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    target.aUpdataPhone_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_Phone, "field 'aUpdataPhone_Edt_Phone'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both uses in
    // any error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode' and method 'aUpdataPhone_Txt_SendCode'");
    // castView checks the view found above against TextView and fails when the types differ.
    target.aUpdataPhone_Txt_SendCode = Utils.castView(view, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Txt_SendCode();
      }
    });
    target.aUpdataPhone_Edt_SendCode = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_SendCode, "field 'aUpdataPhone_Edt_SendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone' and method 'aUpdataPhone_Layout_BindPhone'");
    target.aUpdataPhone_Layout_BindPhone = Utils.castView(view, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone'", RelativeLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Layout_BindPhone();
      }
    });
    // The back image is found without being cast, because only its click is bound and no field is
    // assigned.
    viewImgBack = Utils.findRequiredView(source, R.id.aUpdataPhone_Img_Back, "method 'aUpdataPhone_Img_Back'");
    viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Img_Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPhoneActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aUpdataPhone_Edt_Phone = null;
    target.aUpdataPhone_Txt_SendCode = null;
    target.aUpdataPhone_Edt_SendCode = null;
    target.aUpdataPhone_Layout_BindPhone = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
