/*
 * Connects SendCodeActivity to its layout. Three views are looked up into fields, and tv_SendCode
 * is both stored and given a click handler that calls aSendCodeLogin_Txt_SendCode. rl_Back gets a
 * handler that calls rl_Back. unbind nulls the four fields and detaches both handlers, and it
 * throws if run twice.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;
import com.garrolin.rb.ui.weight.VerificationCodeView;

public class SendCodeActivity_ViewBinding implements Unbinder {
  private SendCodeActivity target;

  private View view2131624132;

  private View view2131624175;

  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_Mobile = Utils.findRequiredViewAsType(source, R.id.tv_Mobile, "field 'tv_Mobile'", TextView.class);
    target.vc_CodeInput = Utils.findRequiredViewAsType(source, R.id.vc_CodeInput, "field 'vc_CodeInput'", VerificationCodeView.class);
    target.tv_SendCodeDown = Utils.findRequiredViewAsType(source, R.id.tv_SendCodeDown, "field 'tv_SendCodeDown'", TextView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_SendCode, "field 'tv_SendCode' and method 'aSendCodeLogin_Txt_SendCode'");
    target.tv_SendCode = Utils.castView(view, R.id.tv_SendCode, "field 'tv_SendCode'", TextView.class);
    view2131624175 = view;
    // Debounced, so a rapid double tap on the resend text triggers aSendCodeLogin_Txt_SendCode
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSendCodeLogin_Txt_SendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Back, "method 'rl_Back'");
    view2131624132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_Back();
      }
    });
  }

  @Override
  public void unbind() {
    SendCodeActivity target = this.target;
    // Guards against a second unbind after target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Mobile = null;
    target.vc_CodeInput = null;
    target.tv_SendCodeDown = null;
    target.tv_SendCode = null;

    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624132.setOnClickListener(null);
    view2131624132 = null;
  }
}
