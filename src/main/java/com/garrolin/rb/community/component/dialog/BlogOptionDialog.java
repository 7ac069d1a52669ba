/*
 * Positioned popup that shows delete when isOwner, and report otherwise, for the item identified
 * by targetId. Choosing either calls the matching listener method with targetId and then
 * dismisses. Unlike BlogListOptionDialog, the item box is placed exactly topMargin from the top,
 * with no extra offset.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;

public class BlogOptionDialog extends BasePositionDialog {
  @BindView(R.id.tv_report)
  TextView tvReport;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.rl_item)
  RelativeLayout rlItem;
  private BlogComment blogComment;
  private OnOptionClickListener onOptionClickListener;
  private int targetId;
  private int topMargin;
  private boolean isOwner;

  public BlogOptionDialog(Context context, int topMargin, int targetId, boolean isOwner, OnOptionClickListener onOptionClickListener) {
    super(context, null);
    this.topMargin = topMargin;
    this.targetId = targetId;
    this.isOwner = isOwner;
    this.onOptionClickListener = onOptionClickListener;
  }

  @Override
  protected void intView() {
    // The cast requires the item's parent to give margin layout parameters; plain
    // ViewGroup.LayoutParams would throw ClassCastException here.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
    layoutParams.topMargin = topMargin;
    rlItem.setLayoutParams(layoutParams);
    if (isOwner) {
      tvDelete.setVisibility(View.VISIBLE);
      tvReport.setVisibility(View.GONE);
    } else{
      tvDelete.setVisibility(View.GONE);
      tvReport.setVisibility(View.VISIBLE);
    }
    rlItem.setBackgroundResource(R.drawable.bg_option_comment);
  }

  @OnClick({R.id.tv_delete, R.id.tv_report})
  public void onClick(View view) {
    switch (view.getId()) {
      // The popup closes after delete or report even when no listener is set. The listener gets
      // targetId from the constructor, not anything taken from the clicked view.
      case R.id.tv_delete:
        if (onOptionClickListener != null) {
          onOptionClickListener.onDelete(targetId);
        }
        dismiss();
        break;
      case R.id.tv_report:
        if (onOptionClickListener != null) {
          onOptionClickListener.onReport(targetId);
        }
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_blog_option;
  }

  /**
   * Implemented by the caller; both methods receive the targetId given at construction.
   */
  public interface OnOptionClickListener {
    void onDelete(int id);
    void onReport(int id);
  }
}
