/*
 * Connects an AdDialog to its layout through ButterKnife. The constructor finds both images,
 * stores them in the dialog's fields and gives each a debounced listener that calls the dialog's
 * onClick. unbind undoes all of this, and the one-argument constructor uses the dialog itself as
 * the view to search.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  /**
   * Holds the found views so unbind can still remove their listeners after the dialog's fields are
   * nulled.
   */
  private View viewIvAd;

  private View viewIvClose;

  public AdDialog_ViewBinding(AdDialog target) {
    this(target, target);
  }

  public AdDialog_ViewBinding(final AdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    viewIvAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivClose = null;

    viewIvAd.setOnClickListener(null);
    viewIvAd = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
