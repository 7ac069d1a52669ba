/*
 * Bottom sheet that lets the user pick one of eight report reasons and submit it. Tapping option n
 * highlights it through setCurrent, which recolors all eight entries and stores the zero-based
 * index. The report button stays dimmed and ignores taps until a reason is chosen. Submitting
 * passes index plus one to the listener and dismisses, so the listener receives 1 to 8.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.reading.manager.ReadSettingManager;

import java.util.List;

/**
 * <pre>
 *     @desc   : 举报弹窗
 * </pre>
 */
public class ReportDialog extends BaseBottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * The order here must match the ids used in onClick: tv_1 is index 0, through tv_8 at index 7.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8})
    List<TextView> mOptions;

    /**
     * Read in initData; it stays false until then, so setCurrent would use day colors before that.
     */
    private boolean isNight;
    /**
     * -1 means no reason has been chosen yet; setCurrent sets it to 0 through 7.
     */
    private int mIndex = -1;

    public ReportDialog(Context context, OnCommonClickListener onCommonClickListener) {
        super(context);
        this.onCommonClickListener = onCommonClickListener;
    }

    @Override
    public int getLayoutId() {
        // The night and day layouts must both contain every id bound by ReportDialog_ViewBinding.
        return ReadSettingManager.getInstance().isStyleNight() ? R.layout.dialog_report_night : R.layout.dialog_report;
    }

    @Override
    public void intView() {
        // Dims the report button to show that nothing is selected yet; setCurrent restores full
        // opacity.
        tvReport.setAlpha(0.26f);
    }

    @Override
    public void initData() {
        isNight = ReadSettingManager.getInstance().isStyleNight();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_close, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_1:
                setCurrent(0);
                break;
            case R.id.tv_2:
                setCurrent(1);
                break;
            case R.id.tv_3:
                setCurrent(2);
                break;
            case R.id.tv_4:
                setCurrent(3);
                break;
            case R.id.tv_5:
                setCurrent(4);
                break;
            case R.id.tv_6:
                setCurrent(5);
                break;
            case R.id.tv_7:
                setCurrent(6);
                break;
            case R.id.tv_8:
                setCurrent(7);
                break;
            case R.id.tv_report:
                // Without a selection the tap is ignored and the dialog stays open.
                if (mIndex == -1) return;
                // Sends a one-based reason; for example, choosing tv_3 stores 2 and sends 3.
                if (onCommonClickListener != null) onCommonClickListener.onClick(mIndex + 1);
                dismiss();
                break;
        }
    }

    /**
     * Expects 0 to mOptions.size()-1, and other values throw from mOptions.get. It first resets
     * every option to the normal text color for the current mode and then paints the chosen one,
     * so only one is ever highlighted.
     */
    public void setCurrent(int index) {
        tvReport.setAlpha(1f);
        mIndex = index;
        for (int i = 0; i < mOptions.size(); i++) {
            if (isNight) {
                mOptions.get(i).setTextColor(getResources().getColor(R.color.color_read_font_night));
            } else {
                mOptions.get(i).setTextColor(getResources().getColor(R.color.color_222222));
            }
        }
        if (isNight) {
            mOptions.get(mIndex).setTextColor(getResources().getColor(R.color.color_F85068));
        } else {
            mOptions.get(mIndex).setTextColor(getResources().getColor(R.color.color_F85068));
        }
    }
}
