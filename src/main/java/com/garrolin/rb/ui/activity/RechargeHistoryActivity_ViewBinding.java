/*
 * Connects RechargeHistoryActivity's annotated fields and back-button handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id inside source,
 * assigns it to the activity's field, and attaches a debounced click listener that calls
 * aRechargeHistory_Img_Back. unbind nulls those same fields and removes that listener.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.libservice.R;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  private RechargeHistoryActivity target;

  private View viewImgBack;

  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target) {
    // With no source view given, the activity window's decor view is searched, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, and the quoted text
    // names the field in that error.
    target.aRechargeHistory_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.aRechargeHistory_Layout_NoHave, "field 'aRechargeHistory_Layout_NoHave'", RelativeLayout.class);
    target.aRechargeHistory_Layout_RechargeHistoryList = Utils.findRequiredViewAsType(source, R.id.aRechargeHistory_Layout_RechargeHistoryList, "field 'aRechargeHistory_Layout_RechargeHistoryList'", RelativeLayout.class);
    target.aRechargeHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.aRechargeHistoryRefresh, "field 'aRechargeHistoryRefresh'", SmartRefreshLayout.class);
    target.aRechargeHistoryMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aRechargeHistoryMaterialHeader, "field 'aRechargeHistoryMaterialHeader'", MaterialHeader.class);
    target.aRechargeHistory_Recycler = Utils.findRequiredViewAsType(source, R.id.aRechargeHistory_Recycler, "field 'aRechargeHistory_Recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aRechargeHistory_Img_Back, "method 'aRechargeHistory_Img_Back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechargeHistory_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aRechargeHistory_Layout_NoHave = null;
    target.aRechargeHistory_Layout_RechargeHistoryList = null;
    target.aRechargeHistoryRefresh = null;
    target.aRechargeHistoryMaterialHeader = null;
    target.aRechargeHistory_Recycler = null;

    // Removing the listener releases the anonymous class that holds a reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
