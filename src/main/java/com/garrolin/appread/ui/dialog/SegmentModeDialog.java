/*
 * Bottom sheet for picking one of three segment modes, with a check icon shown next to the chosen
 * one. initViews marks the mode currently stored in ReadSettingsManager. A tap marks the new
 * choice, reports its index to OnSegmentModeListener and closes the sheet; the dialog itself does
 * not store the choice.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettingsManager;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

public class SegmentModeDialog extends BaseBottomDialog {

    @BindView(R2.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R2.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    /**
     * The list order hide, end, right gives indices 0, 1 and 2, both for setCurrent and for
     * onModeIndex.
     */
    @BindViews({R2.id.iv_hide, R2.id.iv_end, R2.id.iv_right})
    List<ImageView> selects;
    @BindView(R2.id.iv_hide)
    ImageView ivHide;
    @BindView(R2.id.iv_end)
    ImageView ivEnd;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    private OnSegmentModeListener modeListener;

    public SegmentModeDialog(@NonNull Context context,OnSegmentModeListener listener) {
        super(context);
        this.modeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return ReadSettingsManager.getInstance().getPageStyle().getSegmentModeLayout();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    private void setCurrent(int i) {
        // Hiding every icon first leaves exactly one visible; i must be 0 to 2, or get throws.
        for (int j=0;j< selects.size();j++){
            selects.get(j).setVisibility(View.GONE);
        }
        selects.get(i).setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // The stored mode's ordinal is used as the list index, so the enum order must match hide,
        // end, right.
        setCurrent(ReadSettingsManager.getInstance().getSegmentMode().ordinal());
    }

    @OnClick({R2.id.rl_hide, R2.id.rl_end, R2.id.rl_right})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_hide) {
            setCurrent(0);
            // The listener gets the same index the icon uses, and the sheet closes right after.
            if (modeListener != null) modeListener.onModeIndex(0);
            dismiss();
        } else if (id == R.id.rl_end) {
            setCurrent(1);
            if (modeListener != null) modeListener.onModeIndex(1);
            dismiss();
        } else if (id == R.id.rl_right) {
            setCurrent(2);
            if (modeListener != null) modeListener.onModeIndex(2);
            dismiss();
        }
    }

    public interface OnSegmentModeListener {
        void onModeIndex(int index);
    }
}
