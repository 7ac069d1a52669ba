/*
 * Positioned popup offering delete to the owner, or report to anyone else, for the item identified
 * by targetId. intView places the item box topMargin plus 6 dp from the top and picks the visible
 * option. A click on either option calls the listener with targetId and closes the popup.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;

public class BlogListOptionDialog extends BasePositionDialog {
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

  public BlogListOptionDialog(Context context, int topMargin, int targetId, boolean isOwner, OnOptionClickListener onOptionClickListener) {
    super(context, null);
    this.topMargin = topMargin;
    this.targetId = targetId;
    this.isOwner = isOwner;
    this.onOptionClickListener = onOptionClickListener;
  }

  @Override
  protected void intView() {
    // The cast assumes the item's parent gives it margin layout parameters. The 6 dp is added to
    // the caller's offset: at 3x density, a topMargin of 200 px plus 18 px gives 218 px.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
    layoutParams.topMargin = topMargin + SizeUtils.dp2px(6);
    rlItem.setLayoutParams(layoutParams);
    // Exactly one option is visible: delete when isOwner, report otherwise.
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
      // The popup is dismissed even without a listener, so it always closes after either option.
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
    return R.layout.dialog_blog_list_option;
  }

  public interface OnOptionClickListener {
    void onDelete(int id);
    void onReport(int id);
  }
}
