/*
 * Connects SettingActivity to its layout. The music checkbox and cache-size text are looked up
 * into fields, and the logout row is both stored and given a click handler. The back, about,
 * clean-cache and buy rows get click handlers only. Each handler calls the activity method of the
 * same name. unbind clears the three fields, detaches all five listeners, and throws if run a
 * second time.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131624113;

  private View view2131624125;

  private View view2131624129;

  private View view2131624181;

  private View view2131624177;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so every id below must already be in the inflated content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.aSeeting_CB_OpenMusicBtn = Utils.findRequiredViewAsType(source, R.id.aSeeting_CB_OpenMusicBtn, "field 'aSeeting_CB_OpenMusicBtn'", CheckBox.class);
    target.aSeeting_Txt_Cach = Utils.findRequiredViewAsType(source, R.id.aSeeting_Txt_Cach, "field 'aSeeting_Txt_Cach'", TextView.class);
    // The logout row needs both a field, for initView's visibility toggle, and a click handler;
    // one lookup followed by castView serves both.
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_LoginOut, "field 'aSeeting_Layout_LoginOut' and method 'aSeeting_Layout_LoginOut'");
    target.aSeeting_Layout_LoginOut = Utils.castView(view, R.id.aSeeting_Layout_LoginOut, "field 'aSeeting_Layout_LoginOut'", RelativeLayout.class);
    view2131624177 = view;
    // Debounced like the other rows, so a rapid double tap calls aSeeting_Layout_LoginOut only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSeeting_Layout_LoginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Img_Back, "method 'aSeeting_Img_Back'");
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSeeting_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_About, "method 'aSeeting_Layout_About'");
    view2131624125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSeeting_Layout_About();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_CleanCach, "method 'aSeeting_Layout_CleanCach'");
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSeeting_Layout_CleanCach();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_Buy, "method 'aSeeting_Layout_Buy'");
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSeeting_Layout_Buy();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSeeting_CB_OpenMusicBtn = null;
    target.aSeeting_Txt_Cach = null;
    target.aSeeting_Layout_LoginOut = null;

    // Listeners are removed from the same views they were attached to; each field is then nulled
    // so the view can be released.
    view2131624177.setOnClickListener(null);
    view2131624177 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
  }
}
