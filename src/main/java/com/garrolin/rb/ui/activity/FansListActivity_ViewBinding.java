/*
 * Binds the views of FansListActivity. The constructor finds seven required views under the source
 * view and stores them in the activity fields. It then wires four debounced click targets, Back,
 * Explain, Week and All, to the activity methods of the same names. unbind nulls those fields and
 * detaches each listener. It may run only once, because a second call throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so the
 * content layout must exist first.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoScroll;

public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener, since the local view
   * variable is reused for the next one.
   */
  private View viewBack;

  private View viewExplain;

  private View viewWeek;

  private View viewAll;

  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found or the view cannot be cast. The quoted
    // field name appears in that error.
    target.aFansList_Layout_Top = Utils.findRequiredViewAsType(source, R.id.aFansList_Layout_Top, "field 'aFansList_Layout_Top'", RelativeLayout.class);
    target.aFansList_Layout_LayoutAll = Utils.findRequiredViewAsType(source, R.id.aFansList_Layout_LayoutAll, "field 'aFansList_Layout_LayoutAll'", RelativeLayout.class);
    target.aFansList_Txt_Week = Utils.findRequiredViewAsType(source, R.id.aFansList_Txt_Week, "field 'aFansList_Txt_Week'", TextView.class);
    // The underline fields are plain View, so only the existence of the view is checked, not its
    // type.
    target.aFansList_View_Week = Utils.findRequiredView(source, R.id.aFansList_View_Week, "field 'aFansList_View_Week'");
    target.aFansList_Txt_All = Utils.findRequiredViewAsType(source, R.id.aFansList_Txt_All, "field 'aFansList_Txt_All'", TextView.class);
    target.aFansList_View_All = Utils.findRequiredView(source, R.id.aFansList_View_All, "field 'aFansList_View_All'");
    // The pager must be a ViewPageNoScroll, the activity's field type.
    target.aFansList_Page = Utils.findRequiredViewAsType(source, R.id.aFansList_Page, "field 'aFansList_Page'", ViewPageNoScroll.class);
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_Back, "method 'aFansList_Layout_Back'");
    viewBack = view;
    // Debouncing drops clicks that arrive too soon after one already handled, so a quick double
    // tap on Back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Txt_Explain, "method 'aFansList_Txt_Explain'");
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Txt_Explain();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_Week, "method 'aFansList_Layout_Week'");
    viewWeek = view;
    // A click on Week calls aFansList_Layout_Week, which restyles the tabs and moves the pager to
    // page 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_Week();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_All, "method 'aFansList_Layout_All'");
    viewAll = view;
    // A click on All calls aFansList_Layout_All, which restyles the tabs and moves the pager to
    // page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_All();
      }
    });
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aFansList_Layout_Top = null;
    target.aFansList_Layout_LayoutAll = null;
    target.aFansList_Txt_Week = null;
    target.aFansList_View_Week = null;
    target.aFansList_Txt_All = null;
    target.aFansList_View_All = null;
    target.aFansList_Page = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
