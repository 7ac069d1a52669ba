/*
 * Header that shows the selected sort option and a tip, and lets the user pick another option from
 * a SortValueDialog. setValue copies the options, selects the first one and fills both text views.
 * Tapping the value opens the dialog at the value's screen position, and a chosen index updates
 * the text and notifies the listener.
 */
package com.garrolin.rb.ui.header;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.server.entiity.sort.SortValue;
import com.garrolin.rb.ui.dialog.SortValueDialog;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class SortHeader extends BaseView {
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Holds its own copy of the options, so later changes to the list passed to setValue do not
     * affect it.
     */
    private List<SortValue> mList = new ArrayList<>();
    private SortValue mCurrent;
    private String mTip;
    private OnSortChangeListener onSortChangeListener;

    public SortHeader(Context context) {
        this(context, null);
    }

    public SortHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Redraws any value and tip already stored by setValue; both are null before that, so
        // nothing is set.
        initValue(mCurrent, mTip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_sort;
    }

    public void setValue(List<SortValue> list, String tip) {
        // Returns early while views are unbound (tvTip is null) or when there are no options,
        // keeping the previous selection.
        if (list == null || list.isEmpty() || tvTip == null) return;
        mList.clear();
        mList.addAll(list);
        mCurrent = mList.get(0);
        mTip = tip;
        initValue(mCurrent, tip);
    }

    private void initValue(SortValue current, String tip) {
        if (current != null) tvValue.setText(current.getText());
        // A null or empty tip leaves the tip view's current text in place.
        if (!TextUtils.isEmpty(tip)) tvTip.setText(tip);
    }

    public void setOnSortChangeListener(OnSortChangeListener onSortChangeListener) {
        this.onSortChangeListener = onSortChangeListener;
    }

    @OnClick(R.id.tv_value)
    public void onClick() {
        Rect rect = new Rect();
        if (tvValue != null) {
            // If tvValue is not bound, rect stays all zeros and the dialog gets a top of 0.
            tvValue.getGlobalVisibleRect(rect);
        }
        DialogHelper.showPosition(getContext(), new SortValueDialog(getContext(), rect.top, mList,
                position -> {
                    // Ignores an index beyond the current option list.
                    if (mList == null || position >= mList.size()) return;
                    mCurrent = mList.get(position);
                    tvValue.setText(mCurrent.getText());
                    if (onSortChangeListener != null) onSortChangeListener.onSortChange(mCurrent);
                }));
    }

    public interface OnSortChangeListener {
        void onSortChange(SortValue current);
    }
}
