/*
 * Assigns ReadHistoryActivity's annotated view fields and click handlers from views found under a
 * root view, and clears them again in unbind. Every lookup is a required one, so construction must
 * happen after the activity's layout is set, or the missing id throws. Clicks reach the activity's
 * back and go-read methods through debouncing listeners.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ReadHistoryActivity_ViewBinding implements Unbinder {
  private ReadHistoryActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View aReadHistoryImgBackView;

  private View noHaveDateLayoutGoView;

  public ReadHistoryActivity_ViewBinding(ReadHistoryActivity target) {
    // Uses the window's decor view as the root that holds every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public ReadHistoryActivity_ViewBinding(final ReadHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.aReadHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.aReadHistoryRefresh, "field 'aReadHistoryRefresh'", SmartRefreshLayout.class);
    target.aReadHistoryMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aReadHistoryMaterialHeader, "field 'aReadHistoryMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aReadHistory_Recycler = Utils.findRequiredViewAsType(source, R.id.aReadHistory_Recycler, "field 'aReadHistory_Recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aReadHistory_Img_Back, "method 'aReadHistory_Img_Back'");
    aReadHistoryImgBackView = view;
    // Debouncing ignores a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aReadHistory_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_Go, "method 'noHaveDate_Layout_Go'");
    noHaveDateLayoutGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noHaveDate_Layout_Go();
      }
    });
  }

  @Override
  public void unbind() {
    ReadHistoryActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aReadHistoryRefresh = null;
    target.aReadHistoryMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aReadHistory_Recycler = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    aReadHistoryImgBackView.setOnClickListener(null);
    aReadHistoryImgBackView = null;
    noHaveDateLayoutGoView.setOnClickListener(null);
    noHaveDateLayoutGoView = null;
  }
}
