/*
 * ButterKnife binding for SortHeader: it looks up the required tv_value and tv_tip views in the
 * source, assigns them to the header's fields, routes clicks on tv_value to onClick, and unbind
 * clears these references.
 */
package com.garrolin.rb.ui.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortHeader_ViewBinding implements Unbinder {
  private SortHeader target;

  private View tvValueView;

  public SortHeader_ViewBinding(SortHeader target) {
    this(target, target);
  }

  public SortHeader_ViewBinding(final SortHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    tvValueView = view;
    // Clicks are debounced, so repeated taps in one frame open the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tv_tip gets no listener, which is why only tvValueView is kept for unbind.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SortHeader target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTip = null;

    tvValueView.setOnClickListener(null);
    tvValueView = null;
  }
}
