/*
 * Hooks the popup's content area and report row to its onClick. It injects no fields because the
 * popup declares no bound views. Both views are held privately so unbind can clear their
 * listeners, and unbind throws if called a second time.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class HomePageOptionDialog_ViewBinding implements Unbinder {
  private HomePageOptionDialog target;

  private View view2131232745;

  private View view2131233121;

  @UiThread
  public HomePageOptionDialog_ViewBinding(HomePageOptionDialog target) {
    // The popup itself is the root searched for both ids.
    this(target, target);
  }

  @UiThread
  public HomePageOptionDialog_ViewBinding(final HomePageOptionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with a message naming the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    view2131232745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    view2131233121 = view;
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
    // No fields on the popup need resetting, so unbind clears target directly without keeping a
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131232745.setOnClickListener(null);
    view2131232745 = null;
    view2131233121.setOnClickListener(null);
    view2131233121 = null;
  }
}
