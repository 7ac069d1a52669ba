/*
 * ButterKnife binding for ShellHeader: the constructor finds the required tv_view, stores it in
 * the header's field and routes its clicks to onClick, and unbind releases these references.
 */
package com.garrolin.rb.ui.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShellHeader_ViewBinding implements Unbinder {
  private ShellHeader target;

  private View tvViewView;

  public ShellHeader_ViewBinding(ShellHeader target) {
    // Uses the header itself as the root in which tv_view is searched.
    this(target, target);
  }

  public ShellHeader_ViewBinding(final ShellHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // DebouncingOnClickListener drops repeated clicks, so a burst of taps within one frame reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShellHeader target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;

    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
