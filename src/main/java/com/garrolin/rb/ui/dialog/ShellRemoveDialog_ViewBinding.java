/*
 * Binds the remove dialog's two buttons to fields and attaches click listeners to them and to the
 * rl_content background. All three click listeners forward to the dialog's onClick, and unbind
 * reverses the binding.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShellRemoveDialog_ViewBinding implements Unbinder {
  private ShellRemoveDialog target;

  private View tvRemoveView;

  private View tvCancelView;

  private View rlContentView;

  /**
   * The dialog itself is the root view searched for the ids.
   */
  @UiThread
  public ShellRemoveDialog_ViewBinding(ShellRemoveDialog target) {
    this(target, target);
  }

  /**
   * The three ids are required, and lookup throws if one is absent or has the wrong type. Each
   * listener debounces rapid repeat taps before calling onClick.
   */
  @UiThread
  public ShellRemoveDialog_ViewBinding(final ShellRemoveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_content is looked up only for its click listener and is not stored in any dialog field.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared at the start. The method nulls the two fields,
   * then detaches all three listeners, including the one on rl_content.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShellRemoveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemove = null;
    target.tvCancel = null;

    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
