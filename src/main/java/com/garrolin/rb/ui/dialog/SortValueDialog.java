/*
 * Dropdown for picking one of up to three ranking values. The card is pushed down by a
 * caller-supplied top margin, the first three entries' texts are shown in fixed text views, and a
 * tap reports that view's position, 0 to 2, through OnSortListener before closing.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;
import com.garrolin.rb.server.entiity.sort.SortValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：排行数值选择
 */
public class SortValueDialog extends BasePositionDialog {
    /**
     * A private copy filled in the constructor, so later changes to the caller's list do not reach
     * this dialog.
     */
    private List<SortValue> mDatas = new ArrayList<>();
    @BindView(R.id.viewCard)
    CardView viewCard;
    @BindViews({R.id.tv_value_one, R.id.tv_value_two, R.id.tv_value_three})
    List<TextView> mValues;
    private int top;
    private OnSortListener onSortListener;

    /**
     * Passing a null datas list throws in addAll. top is applied as a top margin in pixels when
     * intView runs.
     */
    public SortValueDialog(@NonNull Context context, int top, List<SortValue> datas, OnSortListener onSortListener) {
        super(context, null);
        this.top = top;
        mDatas.addAll(datas);
        this.onSortListener = onSortListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_value;
    }

    /**
     * Only the first mValues.size() entries are shown. For example, with two entries the first two
     * views get text and are made visible, while the third keeps whatever visibility the layout
     * gives it. Extra entries beyond three are ignored.
     */
    @Override
    protected void intView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewCard.getLayoutParams();
        layoutParams.topMargin = top;
        viewCard.setLayoutParams(layoutParams);
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (i < mValues.size()) {
                    mValues.get(i).setText(mDatas.get(i).getText());
                    mValues.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The index sent is the view's fixed position, not a lookup in mDatas, so callers map it back
     * to their own list.
     */
    @OnClick({R.id.tv_value_one, R.id.tv_value_two, R.id.tv_value_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_value_one: // 第一个
                if (onSortListener != null) {
                    onSortListener.onSortValue(0);
                }
                dismiss();
                break;
            case R.id.tv_value_two: // 第二个
                if (onSortListener != null) {
                    onSortListener.onSortValue(1);
                }
                dismiss();
                break;
            case R.id.tv_value_three: // 第三个
                if (onSortListener != null) {
                    onSortListener.onSortValue(2);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnSortListener {
        void onSortValue(int index);
    }
}
