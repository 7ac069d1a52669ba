/*
 * Binds a BookShopFragment's layout views into its fields and wires two click handlers, then
 * undoes all of it in unbind. The constructor looks up each view by id in the given root and fails
 * fast if one is missing or has the wrong type. It keeps the two clickable views in its own fields
 * so their listeners can be cleared later. Construct it once per inflated view, and call unbind
 * once when that view is torn down.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoScroll;

public class BookShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private BookShopFragment target;

  private View nohaveView;

  private View fBookShop_Layout_SearchView;

  public BookShopFragment_ViewBinding(final BookShopFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.nohave, "field 'nohave' and method 'nohave'");
    target.nohave = Utils.castView(view, R.id.nohave, "field 'nohave'", LinearLayout.class);
    nohaveView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // nohave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nohave();
      }
    });
    target.fBookShelf_Recycle_Tab = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Recycle_Tab, "field 'fBookShelf_Recycle_Tab'", RecyclerView.class);
    target.fBookShop_Page = Utils.findRequiredViewAsType(source, R.id.fBookShop_Page, "field 'fBookShop_Page'", ViewPageNoScroll.class);
    target.fBookShop_Layout_TittleTop = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_TittleTop, "field 'fBookShop_Layout_TittleTop'", RelativeLayout.class);
    target.fBookShop_View_SearchView = Utils.findRequiredView(source, R.id.fBookShop_View_SearchView, "field 'fBookShop_View_SearchView'");
    target.fBookShop_Txt_Search = Utils.findRequiredViewAsType(source, R.id.fBookShop_Txt_Search, "field 'fBookShop_Txt_Search'", TextView.class);
    target.fBookShop_Img_Search = Utils.findRequiredViewAsType(source, R.id.fBookShop_Img_Search, "field 'fBookShop_Img_Search'", ImageView.class);
    // This view is bound only for its click handler; no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.fBookShop_Layout_Search, "method 'fBookShop_Layout_Search'");
    fBookShop_Layout_SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fBookShop_Layout_Search();
      }
    });
  }

  @Override
  public void unbind() {
    BookShopFragment target = this.target;
    // Stops a double unbind from reaching the view fields, which were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nohave = null;
    target.fBookShelf_Recycle_Tab = null;
    target.fBookShop_Page = null;
    target.fBookShop_Layout_TittleTop = null;
    target.fBookShop_View_SearchView = null;
    target.fBookShop_Txt_Search = null;
    target.fBookShop_Img_Search = null;

    // The listeners are cleared so that, after unbinding, the views no longer hold the fragment
    // through the anonymous listeners.
    nohaveView.setOnClickListener(null);
    nohaveView = null;
    fBookShop_Layout_SearchView.setOnClickListener(null);
    fBookShop_Layout_SearchView = null;
  }
}
