/*
 * Generated binding for the consumption history screen. It assigns the empty-state layout, the
 * list container, the refresh layout, its header and the RecyclerView to the activity's fields,
 * and it sends back-icon clicks to aConsumptionHistory_Img_Back. unbind nulls those fields and
 * removes the back listener; a second call throws.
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

/**
 * Uses the library module's R, matching the R2 ids on the activity.
 */
public class ConsumptionHistoryActivity_ViewBinding implements Unbinder {
  private ConsumptionHistoryActivity target;

  private View viewBack;

  /**
   * Without a root view, ids are resolved against the activity's decor view.
   */
  public ConsumptionHistoryActivity_ViewBinding(ConsumptionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the view is missing or of another
   * type, so the layout must contain all six ids.
   */
  public ConsumptionHistoryActivity_ViewBinding(final ConsumptionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.aConsumptionHistory_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistory_Layout_NoHave, "field 'aConsumptionHistory_Layout_NoHave'", RelativeLayout.class);
    target.aConsumptionHistory_Layout_ConsumptionHistoryList = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistory_Layout_ConsumptionHistoryList, "field 'aConsumptionHistory_Layout_ConsumptionHistoryList'", RelativeLayout.class);
    target.aConsumptionHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryRefresh, "field 'aConsumptionHistoryRefresh'", SmartRefreshLayout.class);
    target.aConsumptionHistoryMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryMaterialHeader, "field 'aConsumptionHistoryMaterialHeader'", MaterialHeader.class);
    target.aConsumptionHistory_Recycler = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistory_Recycler, "field 'aConsumptionHistory_Recycler'", RecyclerView.class);
    // The back icon is used only for its click, so it is kept here and not on the activity.
    view = Utils.findRequiredView(source, R.id.aConsumptionHistory_Img_Back, "method 'aConsumptionHistory_Img_Back'");
    viewBack = view;
    // The debouncing listener drops a repeat tap that arrives before the first has finished, so
    // finish is requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aConsumptionHistory_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ConsumptionHistoryActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of working on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aConsumptionHistory_Layout_NoHave = null;
    target.aConsumptionHistory_Layout_ConsumptionHistoryList = null;
    target.aConsumptionHistoryRefresh = null;
    target.aConsumptionHistoryMaterialHeader = null;
    target.aConsumptionHistory_Recycler = null;

    // Detaching the listener stops the back view keeping the activity reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
