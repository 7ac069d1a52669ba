/*
 * Binds BookCommentActivity's view fields and click handlers: each id is looked up in a root view
 * and cast to the field's type, and unbind undoes all of it. The one-argument constructor uses the
 * activity window's decor view as the root. The four clickable views are also stored in fields of
 * this class so that unbind can remove their listeners. unbind clears the stored target first and
 * throws if it is called a second time.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class BookCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later serves as the guard against a second unbind.
   */
  private BookCommentActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners and drop the views.
   */
  private View viewImgBack;

  private View viewLayoutWrite;

  private View viewWriteTabLeft;

  private View viewWriteTabRight;

  public BookCommentActivity_ViewBinding(BookCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookCommentActivity_ViewBinding(final BookCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The description
    // string names the field in that error.
    target.aBookComment_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_Tittle, "field 'aBookComment_Txt_Tittle'", TextView.class);
    target.aBookComment_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookName, "field 'aBookComment_Txt_BookName'", TextView.class);
    target.aBookComment_Txt_BookUser = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookUser, "field 'aBookComment_Txt_BookUser'", TextView.class);
    target.aBookComment_Img_BookFont = Utils.findRequiredViewAsType(source, R.id.aBookComment_Img_BookFont, "field 'aBookComment_Img_BookFont'", ImageView.class);
    target.aBookComment_Txt_BookCommentNum = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookCommentNum, "field 'aBookComment_Txt_BookCommentNum'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast. Its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_WriteTabLeft, "field 'aBookComment_Layout_WriteTabLeft' and method 'aBookComment_Layout_WriteTabLeft'");
    target.aBookComment_Layout_WriteTabLeft = Utils.castView(view, R.id.aBookComment_Layout_WriteTabLeft, "field 'aBookComment_Layout_WriteTabLeft'", RelativeLayout.class);
    viewWriteTabLeft = view;
    // The debouncing listener ignores rapid repeat taps and forwards each accepted click to the
    // activity's handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_WriteTabLeft();
      }
    });
    target.aBookComment_Txt_WriteTabLeft = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_WriteTabLeft, "field 'aBookComment_Txt_WriteTabLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_WriteTabRight, "field 'aBookComment_Layout_WriteTabRight' and method 'aBookComment_Layout_WriteTabRight'");
    target.aBookComment_Layout_WriteTabRight = Utils.castView(view, R.id.aBookComment_Layout_WriteTabRight, "field 'aBookComment_Layout_WriteTabRight'", RelativeLayout.class);
    viewWriteTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_WriteTabRight();
      }
    });
    target.aBookComment_Txt_WriteTabRight = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_WriteTabRight, "field 'aBookComment_Txt_WriteTabRight'", TextView.class);
    target.aBookCommentRefresh = Utils.findRequiredViewAsType(source, R.id.aBookCommentRefresh, "field 'aBookCommentRefresh'", SmartRefreshLayout.class);
    target.aBookCommentMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookCommentMaterialHeader, "field 'aBookCommentMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aBookComment_Recycle_Comment = Utils.findRequiredViewAsType(source, R.id.aBookComment_Recycle_Comment, "field 'aBookComment_Recycle_Comment'", RecyclerView.class);
    // The back and write views only carry click handlers, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.aBookComment_Img_Back, "method 'aBookComment_Img_Back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_Write, "method 'aBookComment_Layout_Write'");
    viewLayoutWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_Write();
      }
    });
  }

  @Override
  public void unbind() {
    BookCommentActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to the views.
    target.aBookComment_Txt_Tittle = null;
    target.aBookComment_Txt_BookName = null;
    target.aBookComment_Txt_BookUser = null;
    target.aBookComment_Img_BookFont = null;
    target.aBookComment_Txt_BookCommentNum = null;
    target.aBookComment_Layout_WriteTabLeft = null;
    target.aBookComment_Txt_WriteTabLeft = null;
    target.aBookComment_Layout_WriteTabRight = null;
    target.aBookComment_Txt_WriteTabRight = null;
    target.aBookCommentRefresh = null;
    target.aBookCommentMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aBookComment_Recycle_Comment = null;

    // Each stored view loses its listener before its reference is dropped, so later taps no longer
    // reach the activity.
    viewWriteTabLeft.setOnClickListener(null);
    viewWriteTabLeft = null;
    viewWriteTabRight.setOnClickListener(null);
    viewWriteTabRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutWrite.setOnClickListener(null);
    viewLayoutWrite = null;
  }
}
