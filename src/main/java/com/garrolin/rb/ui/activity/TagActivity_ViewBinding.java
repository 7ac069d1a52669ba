/*
 * Connects TagActivity's annotated view fields to views found by id, and routes taps on the back
 * image to aTag_Img_Back. The one-argument constructor searches the activity window's decor view.
 * unbind undoes both the field assignments and the click listener, and may run only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  private View viewImgBack;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the layout lacks the id or holds a view of
    // another type.
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.aTag_Txt_Txt1 = Utils.findRequiredViewAsType(source, R.id.aTag_Txt_Txt1, "field 'aTag_Txt_Txt1'", TextView.class);
    target.aTag_Refresh = Utils.findRequiredViewAsType(source, R.id.aTag_Refresh, "field 'aTag_Refresh'", SmartRefreshLayout.class);
    target.aTag_ScrllView = Utils.findRequiredViewAsType(source, R.id.aTag_ScrllView, "field 'aTag_ScrllView'", MyScrollView.class);
    target.aTag_Recycle_Book = Utils.findRequiredViewAsType(source, R.id.aTag_Recycle_Book, "field 'aTag_Recycle_Book'", RecyclerView.class);
    viewImgBack = Utils.findRequiredView(source, R.id.aTag_Img_Back, "method 'aTag_Img_Back'");
    // DebouncingOnClickListener ignores quick repeated taps, so a double tap calls finish only
    // once.
    viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aTag_Img_Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHaveDate_Layout = null;
    target.aTag_Txt_Txt1 = null;
    target.aTag_Refresh = null;
    target.aTag_ScrllView = null;
    target.aTag_Recycle_Book = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
