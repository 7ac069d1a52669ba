/*
 * Finds the empty-state layout and the pull-to-refresh list in the activity's views, assigns them
 * to its fields, and wires the back image to aLike_Img_Back. unbind clears the fields and the
 * click listener so the activity no longer holds these views.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.widget.PullToRefreshRecyclerView;

public class YYMailActivity_ViewBinding implements Unbinder {
  private YYMailActivity target;

  private View view7f080207;

  public YYMailActivity_ViewBinding(YYMailActivity target) {
    // With no explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public YYMailActivity_ViewBinding(final YYMailActivity target, View source) {
    this.target = target;

    View view;
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aYYMail_Img_Back, "method 'aLike_Img_Back'");
    view7f080207 = view;
    // The debouncing listener ignores a tap that comes right after another, so back is handled
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLike_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    YYMailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHaveDate_Layout = null;
    target.recyclerView = null;

    view7f080207.setOnClickListener(null);
    view7f080207 = null;
  }
}
