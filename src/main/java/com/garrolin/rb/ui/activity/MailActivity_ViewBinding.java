/*
 * Connects MailActivity's annotated view fields and back-button handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class MailActivity_ViewBinding implements Unbinder {
  private MailActivity target;

  private View viewAMailImgBack;

  public MailActivity_ViewBinding(MailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailActivity_ViewBinding(final MailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that message.
    target.aMail_Refresh = Utils.findRequiredViewAsType(source, R.id.aMail_Refresh, "field 'aMail_Refresh'", SmartRefreshLayout.class);
    target.aMail_MaterialHeader = Utils.findRequiredViewAsType(source, R.id.aMail_MaterialHeader, "field 'aMail_MaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.aMail_Recycle_MailList = Utils.findRequiredViewAsType(source, R.id.aMail_Recycle_MailList, "field 'aMail_Recycle_MailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aMail_Img_Back, "method 'aMail_Img_Back'");
    viewAMailImgBack = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of taps calls the back handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMail_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    MailActivity target = this.target;
    // Clearing target below makes a second unbind throw here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aMail_Refresh = null;
    target.aMail_MaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.aMail_Recycle_MailList = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    viewAMailImgBack.setOnClickListener(null);
    viewAMailImgBack = null;
  }
}
