/*
 * Assigns the poster view's nine fields from the layout, attaches the card click handler, and
 * undoes both on unbind. The one-argument constructor searches the target view itself, and
 * llOneView keeps the clickable view so unbind can remove its listener.
 */
package com.garrolin.rb.component.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryPlusOneView_ViewBinding implements Unbinder {
  private LibraryPlusOneView target;

  /**
   * Kept separately because unbind nulls target.llOne but still has to remove the listener from
   * this view.
   */
  private View llOneView;

  @UiThread
  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target) {
    this(target, target);
  }

  @UiThread
  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target, View source) {
    this.target = target;

    View view;
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Found as a plain View first so one lookup serves both the llOne field and the click binding;
    // the message names both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener ignores repeat taps delivered before its posted re-enable runs, then
    // forwards the tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryPlusOneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching stale fields.
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.llOne = null;
    target.rlContent = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    llOneView.setOnClickListener(null);
    llOneView = null;
  }
}
