/*
 * Connects a BlogCommentDialog to its layout. Each bound field is filled from the source view, and
 * the delete, send and picture views get listeners that forward taps to the dialog's onClick.
 * Those three views are kept so unbind can detach their listeners after nulling the dialog's
 * fields; a second unbind throws IllegalStateException.
 */
package com.garrolin.rb.community.component.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BlogCommentDialog_ViewBinding implements Unbinder {
  private BlogCommentDialog target;

  private View ivThumbDeleteView;
  private View tvSendView;
  private View ivPicView;

  public BlogCommentDialog_ViewBinding(BlogCommentDialog target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners capture it. They keep calling its onClick
   * until unbind removes them, even after the target field is nulled.
   */
  public BlogCommentDialog_ViewBinding(final BlogCommentDialog target, View source) {
    this.target = target;

    View view;
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    // One required lookup serves both the field and the click handler. castView then checks the
    // type, and the message names both uses so the error is clear.
    view = Utils.findRequiredView(source, R.id.iv_thumb_delete, "field 'ivThumbDelete' and method 'onClick'");
    target.ivThumbDelete = Utils.castView(view, R.id.iv_thumb_delete, "field 'ivThumbDelete'", ImageView.class);
    ivThumbDeleteView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlThumb = Utils.findRequiredViewAsType(source, R.id.rl_thumb, "field 'rlThumb'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BlogCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.ivThumbDelete = null;
    target.rlThumb = null;
    target.etComment = null;
    target.tvSend = null;
    target.ivPic = null;
    target.pbProgress = null;

    // Listeners are removed through the stored views, since the dialog's own fields were already
    // nulled above.
    ivThumbDeleteView.setOnClickListener(null);
    ivThumbDeleteView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
