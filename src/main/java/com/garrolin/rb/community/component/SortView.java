/*
 * Two-option sort toggle between a hot label and a new label. The selected state of the two text
 * views is the only record of the current choice. initView starts on hot, and onClick switches the
 * choice, notifying the listener only when the choice actually changes. Clicks reach onClick
 * through the bindings on tv_hot and tv_new.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class SortView extends BaseView {

  @BindView(R.id.tv_hot)
  TextView tvHot;
  @BindView(R.id.tv_new)
  TextView tvNew;
  @BindView(R.id.ll_sort)
  LinearLayout llSort;
  /**
   * Optional and may stay null; clicks then still change the selection without notifying anyone.
   */
  private OnViewSortClickListener onViewSortClickListener;

  public interface OnViewSortClickListener {

    void onSortHot(boolean isHot);
  }

  public void setOnViewSortClickListener(OnViewSortClickListener onViewSortClickListener) {
    this.onViewSortClickListener = onViewSortClickListener;
  }

  public SortView(Context context) {
    this(context, null);
  }

  public SortView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView() {
    setSortHot(true);
  }

  /**
   * Keeps exactly one label selected, because the two are always set to opposite values.
   */
  public void setSortHot(boolean isHot) {
    tvHot.setSelected(isHot);
    tvNew.setSelected(!isHot);
  }

  @OnClick({R.id.tv_hot, R.id.tv_new})
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.tv_hot) {
      // Tapping the label that is already selected does not call the listener. For example, a tap
      // on hot while hot is selected only reapplies the same state.
      if (tvNew.isSelected()) {
        if (null != onViewSortClickListener) {
          onViewSortClickListener.onSortHot(true);
        }
      }
      setSortHot(true);
    } else if (i == R.id.tv_new) {
      if (tvHot.isSelected()) {
        if (null != onViewSortClickListener) {
          onViewSortClickListener.onSortHot(false);
        }
      }
      setSortHot(false);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_sort;
  }
}
