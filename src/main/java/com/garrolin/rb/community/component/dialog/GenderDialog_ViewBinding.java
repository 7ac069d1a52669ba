/*
 * Binds GenderDialog's four rows. Each row is looked up by id in the source view, stored into the
 * dialog's field, and has its clicks routed to the dialog's onClick. Each found view is also kept
 * in a private field so unbind can detach its listener and drop the reference. Unbind may run only
 * once per binding.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  private View view2131233099;

  private View view2131233101;

  private View view2131233029;

  private View view2131233100;

  @UiThread
  public GenderDialog_ViewBinding(GenderDialog target) {
    // The one-argument form uses the dialog itself as the root view searched for every id.
    this(target, target);
  }

  @UiThread
  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message string names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view2131233099 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the main thread, so a quick double tap on a row gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131233101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel row gets the same onClick as the choice rows, and the dialog tells it apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131233029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_third, "field 'tvOptionThird' and method 'onClick'");
    target.tvOptionThird = Utils.castView(view, R.id.tv_option_third, "field 'tvOptionThird'", TextView.class);
    view2131233100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderDialog target = this.target;
    // A second call finds target already null and throws, instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled first, and then each row's listener is cleared so the views
    // stop calling back into the dialog.
    target.tvOption = null;
    target.tvOther = null;
    target.tvCancel = null;
    target.tvOptionThird = null;

    view2131233099.setOnClickListener(null);
    view2131233099 = null;
    view2131233101.setOnClickListener(null);
    view2131233101 = null;
    view2131233029.setOnClickListener(null);
    view2131233029 = null;
    view2131233100.setOnClickListener(null);
    view2131233100 = null;
  }
}
