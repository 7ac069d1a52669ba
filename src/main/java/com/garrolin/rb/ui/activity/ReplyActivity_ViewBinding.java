/*
 * Connects ReplyActivity's four annotated view fields to views found by id under a source view,
 * and routes the back image's click to aMail_Img_Back. The one-argument constructor searches the
 * window's decor view, so the content view must already exist. Each lookup fails with an exception
 * when the id is missing or the view has another type. unbind nulls the fields and the listener,
 * and throws if it is called again.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View aReply_Img_BackView;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    target.aReply_Refresh = Utils.findRequiredViewAsType(source, R.id.aReply_Refresh, "field 'aReply_Refresh'", SmartRefreshLayout.class);
    target.aReply_MaterialHeader = Utils.findRequiredViewAsType(source, R.id.aReply_MaterialHeader, "field 'aReply_MaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.aReply_Recycle_MailList = Utils.findRequiredViewAsType(source, R.id.aReply_Recycle_MailList, "field 'aReply_Recycle_MailList'", RecyclerView.class);
    // Looked up as a plain View because only the click listener is attached. The quoted method
    // name appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.aReply_Img_Back, "method 'aMail_Img_Back'");
    aReply_Img_BackView = view;
    // Debouncing collapses rapid repeated taps into a single aMail_Img_Back call, so finish() runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aMail_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind is an error, detected by target already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aReply_Refresh = null;
    target.aReply_MaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.aReply_Recycle_MailList = null;

    // Detaching the listener releases the anonymous listener's captured reference to the activity.
    aReply_Img_BackView.setOnClickListener(null);
    aReply_Img_BackView = null;
  }
}
