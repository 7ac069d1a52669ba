/*
 * Connects RemoveShellActivity's annotated fields to its layout and sends taps on tv_all, tv_done,
 * tv_view and rl_remove to the activity's single onClick(View), which tells them apart by id. The
 * constructor searches source for every id, assigns the views to the activity's fields, and keeps
 * the four clickable views so unbind can detach their listeners. unbind then nulls every bound
 * field.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class RemoveShellActivity_ViewBinding implements Unbinder {
  private RemoveShellActivity target;

  private View viewTvAll;
  private View viewTvDone;
  private View viewTvView;
  private View viewRlRemove;

  public RemoveShellActivity_ViewBinding(RemoveShellActivity target) {
    // The window's decor view is used as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveShellActivity_ViewBinding(RemoveShellActivity target, View source) {
    this.target = target;

    // Each clickable view is found once and reused: castView checks the type of the same view that
    // receives the listener, and the quoted text names the field and method in any error.
    View view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast to their field type.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    viewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onClick'");
    target.rlRemove = Utils.castView(view, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    viewRlRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoveShellActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSelected = null;
    target.tvDone = null;
    target.rvList = null;
    target.mFreshView = null;
    target.tvView = null;
    target.llEmpty = null;
    target.tvRemove = null;
    target.rlRemove = null;

    // Clearing each stored listener releases the anonymous classes that hold a reference to the
    // activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvView.setOnClickListener(null);
    viewTvView = null;
    viewRlRemove.setOnClickListener(null);
    viewRlRemove = null;
  }
}
