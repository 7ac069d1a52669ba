/*
 * Fills JsWebActivity's four view fields from a root view by resource id and connects the back
 * image to target.back(). unbind reverses this: it clears the fields and the click listener, and
 * it can run only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.garrolin.rb.R;

import me.jingbin.progress.WebProgress;

public class JsWebActivity_ViewBinding implements Unbinder {
  private JsWebActivity target;

  private View backView;

  public JsWebActivity_ViewBinding(JsWebActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JsWebActivity_ViewBinding(final JsWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted
    // text names the field in the error.
    target.aJsWeb_Layout_TabBar = Utils.findRequiredViewAsType(source, R.id.aJsWeb_Layout_TabBar, "field 'aJsWeb_Layout_TabBar'", RelativeLayout.class);
    target.aJsWeb_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aJsWeb_Txt_Tittle, "field 'aJsWeb_Txt_Tittle'", TextView.class);
    target.aJsWeb_XWebView = Utils.findRequiredViewAsType(source, R.id.aJsWeb_XWebView, "field 'aJsWeb_XWebView'", WebView.class);
    target.aJsWeb_WebProgress = Utils.findRequiredViewAsType(source, R.id.aJsWeb_WebProgress, "field 'aJsWeb_WebProgress'", WebProgress.class);
    View view;
    view = Utils.findRequiredView(source, R.id.aJsWeb_Img_Back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap causes
    // one back() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    JsWebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aJsWeb_Layout_TabBar = null;
    target.aJsWeb_Txt_Tittle = null;
    target.aJsWeb_XWebView = null;
    target.aJsWeb_WebProgress = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
