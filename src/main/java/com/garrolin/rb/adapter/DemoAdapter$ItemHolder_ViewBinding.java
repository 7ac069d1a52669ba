/*
 * Binds the six views of a DemoAdapter.ItemHolder by id and releases them again. The constructor
 * looks up each view inside the given row view and casts it to the field's declared type. unbind
 * clears the same fields, so the holder no longer refers to those views.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class DemoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DemoAdapter.ItemHolder target;

  @UiThread
  public DemoAdapter$ItemHolder_ViewBinding(DemoAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the requested class; the message names the field.
    target.iYYMail_Txt_Time = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_Time, "field 'iYYMail_Txt_Time'", TextView.class);
    target.iYYMail_Img_UserHead = Utils.findRequiredViewAsType(source, R.id.iYYMail_Img_UserHead, "field 'iYYMail_Img_UserHead'", ImageView.class);
    target.iYYMail_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_Tittle, "field 'iYYMail_Txt_Tittle'", TextView.class);
    target.iYYMail_Img_Font = Utils.findRequiredViewAsType(source, R.id.iYYMail_Img_Font, "field 'iYYMail_Img_Font'", ImageView.class);
    target.iYYMail_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_BookName, "field 'iYYMail_Txt_BookName'", TextView.class);
    target.iYYMail_Txt_BookUser = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_BookUser, "field 'iYYMail_Txt_BookUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoAdapter.ItemHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iYYMail_Txt_Time = null;
    target.iYYMail_Img_UserHead = null;
    target.iYYMail_Txt_Tittle = null;
    target.iYYMail_Img_Font = null;
    target.iYYMail_Txt_BookName = null;
    target.iYYMail_Txt_BookUser = null;
  }
}
