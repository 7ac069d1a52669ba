/*
 * Connects BookCommentDetailActivity's fields to the views of its layout, and routes five
 * clickable views to the activity's handler methods. unbind undoes both. The constructor looks up
 * every view under source by id and fails with a message naming the field or method when a view is
 * absent or of the wrong type. It keeps each clicked view in its own field so that unbind can
 * remove that view's listener. unbind nulls target first, so a second call throws, and then clears
 * the activity's view fields and the listeners.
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

/**
 * Binds BookCommentDetailActivity's views and click handlers. unbind clears them again and may run
 * once only.
 */
public class BookCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to reject a second call.
   */
  private BookCommentDetailActivity target;

  /**
   * Each of these five holds a view that got a click listener, so unbind can detach it even after
   * the activity's field is cleared; the back image has no activity field at all.
   */
  private View viewImgBack;

  private View viewTxtDelete;

  private View viewLayoutWriteComment;

  private View viewWriteTabLeft;

  private View viewWriteTabRight;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found;
   * the layout must already be set, or the required lookups throw.
   */
  public BookCommentDetailActivity_ViewBinding(BookCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType both finds and casts, so the layout must contain every id used
   * here with a view of the stated class, or binding stops with an exception.
   */
  public BookCommentDetailActivity_ViewBinding(final BookCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.aBookCommentDetail_Edt_WriteComment = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Edt_WriteComment, "field 'aBookCommentDetail_Edt_WriteComment'", TextView.class);
    target.aBookCommentDetailRefresh = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetailRefresh, "field 'aBookCommentDetailRefresh'", SmartRefreshLayout.class);
    target.aBookCommentDetailMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetailMaterialHeader, "field 'aBookCommentDetailMaterialHeader'", MaterialHeader.class);
    target.aBookCommentDetail_Img_WorkHead = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Img_WorkHead, "field 'aBookCommentDetail_Img_WorkHead'", ImageView.class);
    target.aBookCommentDetail_Img_BookFont = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Img_BookFont, "field 'aBookCommentDetail_Img_BookFont'", ImageView.class);
    target.aBookCommentDetail_Txt_BookWorkName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookWorkName, "field 'aBookCommentDetail_Txt_BookWorkName'", TextView.class);
    target.aBookCommentDetail_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookName, "field 'aBookCommentDetail_Txt_BookName'", TextView.class);
    target.aBookCommentDetail_Txt_WorkName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WorkName, "field 'aBookCommentDetail_Txt_WorkName'", TextView.class);
    target.aBookCommentDetail_Txt_Time = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_Time, "field 'aBookCommentDetail_Txt_Time'", TextView.class);
    target.aBookCommentDetail_Txt_BookCommentNum = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookCommentNum, "field 'aBookCommentDetail_Txt_BookCommentNum'", TextView.class);
    // For a view with both a field and a handler, the view is found once, cast for the field and
    // kept for unbind; the description names both, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteComment, "field 'aBookCommentDetail_Layout_WriteComment' and method 'aBookCommentDetail_Layout_WriteCommentBox'");
    target.aBookCommentDetail_Layout_WriteComment = Utils.castView(view, R.id.aBookCommentDetail_Layout_WriteComment, "field 'aBookCommentDetail_Layout_WriteComment'", RelativeLayout.class);
    viewLayoutWriteComment = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // its re-enable step, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteCommentBox();
      }
    });
    target.aBookCommentDetail_Recycle_Comment = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Recycle_Comment, "field 'aBookCommentDetail_Recycle_Comment'", RecyclerView.class);
    target.aBookCommentDetail_Layout_Send = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Layout_Send, "field 'aBookCommentDetail_Layout_Send'", RelativeLayout.class);
    target.aBookCommentDetail_Txt_Contxt = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_Contxt, "field 'aBookCommentDetail_Txt_Contxt'", TextView.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteTabLeft, "field 'aBookCommentDetail_Layout_WriteTabLeft' and method 'aBookCommentDetail_Layout_WriteTabLeft'");
    target.aBookCommentDetail_Layout_WriteTabLeft = Utils.castView(view, R.id.aBookCommentDetail_Layout_WriteTabLeft, "field 'aBookCommentDetail_Layout_WriteTabLeft'", RelativeLayout.class);
    viewWriteTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteTabLeft();
      }
    });
    target.aBookCommentDetail_Txt_WriteTabLeft = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WriteTabLeft, "field 'aBookCommentDetail_Txt_WriteTabLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteTabRight, "field 'aBookCommentDetail_Layout_WriteTabRight' and method 'aBookCommentDetail_Layout_WriteTabRight'");
    target.aBookCommentDetail_Layout_WriteTabRight = Utils.castView(view, R.id.aBookCommentDetail_Layout_WriteTabRight, "field 'aBookCommentDetail_Layout_WriteTabRight'", RelativeLayout.class);
    viewWriteTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteTabRight();
      }
    });
    target.aBookCommentDetail_Txt_WriteTabRight = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WriteTabRight, "field 'aBookCommentDetail_Txt_WriteTabRight'", TextView.class);
    target.aBookCommentDetail_Layout_CommentList = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Layout_CommentList, "field 'aBookCommentDetail_Layout_CommentList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Txt_Delete, "field 'aBookCommentDetail_Txt_Delete' and method 'aBookCommentDetail_Txt_Delete'");
    target.aBookCommentDetail_Txt_Delete = Utils.castView(view, R.id.aBookCommentDetail_Txt_Delete, "field 'aBookCommentDetail_Txt_Delete'", TextView.class);
    viewTxtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Txt_Delete();
      }
    });
    // The back image is looked up only to attach its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Img_Back, "method 'aBookCommentDetail_Img_Back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    BookCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // After unbind, the activity must not use these fields; they are null from here on.
    target.aBookCommentDetail_Edt_WriteComment = null;
    target.aBookCommentDetailRefresh = null;
    target.aBookCommentDetailMaterialHeader = null;
    target.aBookCommentDetail_Img_WorkHead = null;
    target.aBookCommentDetail_Img_BookFont = null;
    target.aBookCommentDetail_Txt_BookWorkName = null;
    target.aBookCommentDetail_Txt_BookName = null;
    target.aBookCommentDetail_Txt_WorkName = null;
    target.aBookCommentDetail_Txt_Time = null;
    target.aBookCommentDetail_Txt_BookCommentNum = null;
    target.aBookCommentDetail_Layout_WriteComment = null;
    target.aBookCommentDetail_Recycle_Comment = null;
    target.aBookCommentDetail_Layout_Send = null;
    target.aBookCommentDetail_Txt_Contxt = null;
    target.consulant_bottonNo = null;
    target.noHaveDate_Layout = null;
    target.aBookCommentDetail_Layout_WriteTabLeft = null;
    target.aBookCommentDetail_Txt_WriteTabLeft = null;
    target.aBookCommentDetail_Layout_WriteTabRight = null;
    target.aBookCommentDetail_Txt_WriteTabRight = null;
    target.aBookCommentDetail_Layout_CommentList = null;
    target.aBookCommentDetail_Txt_Delete = null;

    // Listeners are removed through the kept views because the activity fields were nulled above;
    // each listener holds target, so removing it also drops that reference.
    viewLayoutWriteComment.setOnClickListener(null);
    viewLayoutWriteComment = null;
    viewWriteTabLeft.setOnClickListener(null);
    viewWriteTabLeft = null;
    viewWriteTabRight.setOnClickListener(null);
    viewWriteTabRight = null;
    viewTxtDelete.setOnClickListener(null);
    viewTxtDelete = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
