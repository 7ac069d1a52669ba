/*
 * Binds the report, delete and item views of a BlogListOptionDialog and routes taps on report and
 * delete to its onClick through debouncing listeners. The two clickable views are stored so unbind
 * can detach their listeners after nulling the dialog's fields. A second unbind throws
 * IllegalStateException.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BlogListOptionDialog_ViewBinding implements Unbinder {
  private BlogListOptionDialog target;

  private View reportView;
  private View deleteView;

  public BlogListOptionDialog_ViewBinding(BlogListOptionDialog target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if the id is missing from the source or the view has the wrong
   * type, so the layout must contain all three ids.
   */
  public BlogListOptionDialog_ViewBinding(final BlogListOptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlogListOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvDelete = null;
    target.rlItem = null;

    // Detaching the listeners drops the references to the dialog that these views held through
    // their captured target.
    reportView.setOnClickListener(null);
    reportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
