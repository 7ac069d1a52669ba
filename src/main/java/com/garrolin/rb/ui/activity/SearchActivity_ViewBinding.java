/*
 * Connects SearchActivity to its layout in the ButterKnife style. The constructor finds the four
 * views by id, casts them into the activity's fields, and attaches debounced click listeners that
 * call the activity's clear, search and back handlers. The three clickable views are kept here so
 * unbind can detach their listeners. unbind nulls the activity's fields and listeners, and a
 * second unbind call throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoHScroll;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImgClear;

  private View viewTxtSearch;

  private View viewLayoutBack;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view serves as the root that all ids are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if an id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error.
    target.aSearchEnd_Edt_Search = Utils.findRequiredViewAsType(source, R.id.aSearchEnd_Edt_Search, "field 'aSearchEnd_Edt_Search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aSearchEnd_Img_Clear, "field 'aSearchEnd_Img_Clear' and method 'aSearchEnd_Img_Clear'");
    target.aSearchEnd_Img_Clear = Utils.castView(view, R.id.aSearchEnd_Img_Clear, "field 'aSearchEnd_Img_Clear'", ImageView.class);
    viewImgClear = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on the clear icon calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSearchEnd_Img_Clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSearchEnd_Txt_Search, "field 'aSearchEnd_Txt_Search' and method 'aSearchEnd_Txt_Search'");
    target.aSearchEnd_Txt_Search = Utils.castView(view, R.id.aSearchEnd_Txt_Search, "field 'aSearchEnd_Txt_Search'", TextView.class);
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSearchEnd_Txt_Search();
      }
    });
    target.aSearch_Page = Utils.findRequiredViewAsType(source, R.id.aSearch_Page, "field 'aSearch_Page'", ViewPageNoHScroll.class);
    // The back layout has no activity field; its view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.aSearchEnd_Layout_Back, "method 'aSearchEnd_Layout_Back'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSearchEnd_Layout_Back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the already-unbound flag: it is nulled right below, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSearchEnd_Edt_Search = null;
    target.aSearchEnd_Img_Clear = null;
    target.aSearchEnd_Txt_Search = null;
    target.aSearch_Page = null;

    // Listeners are removed before the references are dropped, so later clicks cannot reach the
    // released activity.
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
