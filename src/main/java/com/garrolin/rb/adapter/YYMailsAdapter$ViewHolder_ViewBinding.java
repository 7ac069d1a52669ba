/*
 * Looks up the six views of a mail list row by id and stores them in the holder's fields, and
 * unbind clears them again. ButterKnife.bind in the holder finds this class by its name, so the
 * name has to match the nested holder class.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class YYMailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YYMailsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from the row view or the view has another class, and
   * the message names the field.
   */
  public YYMailsAdapter$ViewHolder_ViewBinding(YYMailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iYYMail_Txt_Time = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_Time, "field 'iYYMail_Txt_Time'", TextView.class);
    target.iYYMail_Img_UserHead = Utils.findRequiredViewAsType(source, R.id.iYYMail_Img_UserHead, "field 'iYYMail_Img_UserHead'", ImageView.class);
    target.iYYMail_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_Tittle, "field 'iYYMail_Txt_Tittle'", TextView.class);
    target.iYYMail_Img_Font = Utils.findRequiredViewAsType(source, R.id.iYYMail_Img_Font, "field 'iYYMail_Img_Font'", ImageView.class);
    target.iYYMail_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_BookName, "field 'iYYMail_Txt_BookName'", TextView.class);
    target.iYYMail_Txt_BookUser = Utils.findRequiredViewAsType(source, R.id.iYYMail_Txt_BookUser, "field 'iYYMail_Txt_BookUser'", TextView.class);
  }

  @Override
  public void unbind() {
    YYMailsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call nulls target before it clears the fields.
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
