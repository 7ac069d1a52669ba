/*
 * Binds a mail activity's empty-state layout and pull-to-refresh list to its fields and sends taps
 * on a back view to the activity's handler, which finishes it. unbind, allowed once, undoes all of
 * this.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.widget.PullToRefreshRecyclerView;

public class CCMailActivity_ViewBinding implements Unbinder {
  private CCMailActivity target;

  private View view7f0800b7;

  /**
   * Looks views up under the window's decor view, so the content layout must be set first.
   */
  public CCMailActivity_ViewBinding(CCMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CCMailActivity_ViewBinding(final CCMailActivity target, View source) {
    this.target = target;

    View view;
    // The empty-state view must be a LinearLayout here; any other type in the layout fails the
    // required lookup with an exception naming the field.
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.aCCMail_recyclerView = Utils.findRequiredViewAsType(source, R.id.aCCMail_recyclerView, "field 'aCCMail_recyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aCCMail_Img_Back, "method 'aCCMail_Img_Back'");
    // Kept so unbind can detach the debouncing click listener, which holds the activity.
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aCCMail_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    CCMailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHaveDate_Layout = null;
    target.aCCMail_recyclerView = null;

    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
