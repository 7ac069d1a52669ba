/*
 * Binds SortValueDialog, which is itself the root searched, since the one-argument constructor
 * passes it as the source. It stores viewCard, wires three value views to the dialog's shared
 * onClick and collects the same three as mValues. unbind releases the fields and listeners and may
 * run only once.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortValueDialog_ViewBinding implements Unbinder {
  private SortValueDialog target;

  private View tvValueOneView;

  private View tvValueTwoView;

  private View tvValueThreeView;

  public SortValueDialog_ViewBinding(SortValueDialog target) {
    this(target, target);
  }

  public SortValueDialog_ViewBinding(final SortValueDialog target, View source) {
    this.target = target;

    View view;
    target.viewCard = Utils.findRequiredViewAsType(source, R.id.viewCard, "field 'viewCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_value_one, "method 'onClick'");
    tvValueOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick with the tapped view, so the dialog tells them
        // apart by that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value_two, "method 'onClick'");
    tvValueTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value_three, "method 'onClick'");
    tvValueThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mValues keeps the order one, two, three, so list position matches the option. The views are
    // required, so none is filtered out as null.
    target.mValues = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_value_one, "field 'mValues'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'mValues'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'mValues'", TextView.class));
  }

  @Override
  public void unbind() {
    SortValueDialog target = this.target;
    // Throws on a second unbind rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCard = null;
    target.mValues = null;

    tvValueOneView.setOnClickListener(null);
    tvValueOneView = null;
    tvValueTwoView.setOnClickListener(null);
    tvValueTwoView = null;
    tvValueThreeView.setOnClickListener(null);
    tvValueThreeView = null;
  }
}
