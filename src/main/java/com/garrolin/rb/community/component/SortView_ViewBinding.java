/*
 * Binds SortView's hot label, new label and sort container from the source view, and routes
 * debounced clicks on the two labels to SortView.onClick. Both clickable views are remembered so
 * unbind can remove their listeners after nulling the target's fields. A second unbind throws
 * because the target reference is already null.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortView_ViewBinding implements Unbinder {
  private SortView target;

  private View hotClickView;

  private View newClickView;

  /**
   * Uses the SortView itself as the view tree to search.
   */
  public SortView_ViewBinding(SortView target) {
    this(target, target);
  }

  public SortView_ViewBinding(final SortView target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without tv_hot makes binding fail with an error naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    newClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SortView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvNew = null;
    target.llSort = null;

    // The click views were set in the constructor, so clearing them here relies on binding having
    // succeeded.
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    newClickView.setOnClickListener(null);
    newClickView = null;
  }
}
