/*
 * Binds the views of ConsumptionHistoryDetailActivity. The constructor finds each required view
 * under the source view, stores it in the matching activity field, and attaches a debounced click
 * listener to the back image that calls the activity's back handler. unbind undoes this by nulling
 * those fields and detaching the listener. It may run only once, because a second call throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so the
 * content layout must already be set.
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

public class ConsumptionHistoryDetailActivity_ViewBinding implements Unbinder {
  private ConsumptionHistoryDetailActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View viewImgBack;

  public ConsumptionHistoryDetailActivity_ViewBinding(ConsumptionHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionHistoryDetailActivity_ViewBinding(final ConsumptionHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found or the view has a different type. The
    // quoted text names the field in that error.
    target.aConsumptionHistoryDetail_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryDetail_Layout_NoHave, "field 'aConsumptionHistoryDetail_Layout_NoHave'", RelativeLayout.class);
    target.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList, "field 'aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList'", RelativeLayout.class);
    target.aConsumptionHistoryDetailRefresh = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryDetailRefresh, "field 'aConsumptionHistoryDetailRefresh'", SmartRefreshLayout.class);
    target.aConsumptionHistoryDetailMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryDetailMaterialHeader, "field 'aConsumptionHistoryDetailMaterialHeader'", MaterialHeader.class);
    target.aConsumptionHistoryDetail_Recycler = Utils.findRequiredViewAsType(source, R.id.aConsumptionHistoryDetail_Recycler, "field 'aConsumptionHistoryDetail_Recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aConsumptionHistoryDetail_Img_Back, "method 'aConsumptionHistoryDetail_Img_Back'");
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it already handled, so
    // a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aConsumptionHistoryDetail_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ConsumptionHistoryDetailActivity target = this.target;
    // A cleared target means unbind already ran. Repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aConsumptionHistoryDetail_Layout_NoHave = null;
    target.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList = null;
    target.aConsumptionHistoryDetailRefresh = null;
    target.aConsumptionHistoryDetailMaterialHeader = null;
    target.aConsumptionHistoryDetail_Recycler = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
