/*
 * Binds the shelf option popup's four views to its fields and sends a tap on any of them to its
 * onClick. unbind undoes this.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShelfOptionDialog_ViewBinding implements Unbinder {
  private ShelfOptionDialog target;

  private View tvManageView;

  private View tvRecordView;

  private View tvLayoutView;

  private View rlContentView;

  /**
   * The popup itself is the root view searched for the ids.
   */
  @UiThread
  public ShelfOptionDialog_ViewBinding(ShelfOptionDialog target) {
    this(target, target);
  }

  /**
   * All four ids are required. A missing id, or a view that is not of the declared type, throws
   * during construction. Each view gets both a field and a debouncing click listener that forwards
   * the tapped view.
   */
  @UiThread
  public ShelfOptionDialog_ViewBinding(final ShelfOptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layout, "field 'tvLayout' and method 'onClick'");
    target.tvLayout = Utils.castView(view, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    tvLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_content is bound like the options, and the popup's onClick treats it as a close tap.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first so that a second call fails fast with IllegalStateException. It then
   * nulls the popup's four fields and removes the four click listeners, using the view references
   * saved during binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShelfOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.tvRecord = null;
    target.tvLayout = null;
    target.rlContent = null;

    tvManageView.setOnClickListener(null);
    tvManageView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvLayoutView.setOnClickListener(null);
    tvLayoutView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
