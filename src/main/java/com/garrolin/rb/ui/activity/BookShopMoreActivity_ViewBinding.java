/*
 * Wires views of a book-shop listing screen to fields of its activity and routes taps on a back
 * view to the activity's handler. The constructor looks up each view under a root view and stores
 * it in the target. unbind later reverses this by nulling those fields and detaching the click
 * listener. Construction must come first, and unbind may run only once per instance.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class BookShopMoreActivity_ViewBinding implements Unbinder {
  private BookShopMoreActivity target;

  private View view7f0800b3;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be
   * set, or else the required lookups below fail.
   */
  public BookShopMoreActivity_ViewBinding(BookShopMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookShopMoreActivity_ViewBinding(final BookShopMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type, so a layout change shows up here at bind time.
    target.aBookShopMore_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_Txt_Tittle, "field 'aBookShopMore_Txt_Tittle'", TextView.class);
    target.aBookShopMore_Refresh = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_Refresh, "field 'aBookShopMore_Refresh'", SmartRefreshLayout.class);
    target.aBookShopMoreMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookShopMoreMaterialHeader, "field 'aBookShopMoreMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aBookShopMore_RecycleBookList = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_RecycleBookList, "field 'aBookShopMore_RecycleBookList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aBookShopMore_Img_Back, "method 'aBookShopMore_Img_Back'");
    // The back view is kept in a field so unbind can remove its listener. The debouncing listener
    // ignores taps that follow too closely on a previous one.
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookShopMore_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    BookShopMoreActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aBookShopMore_Txt_Tittle = null;
    target.aBookShopMore_Refresh = null;
    target.aBookShopMoreMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aBookShopMore_RecycleBookList = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
  }
}
