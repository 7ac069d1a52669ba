/*
 * Shows a positioned menu of reading options whose layout comes from the current page style.
 * intView pushes the content below the status bar and sets the two toggle rows: the segment row
 * from the saved setting and the auto row from the isAuto flag given by the caller. Every tap on
 * one of the four option views passes that view's id to the listener and then closes the dialog,
 * so the caller decides what each option does.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.ReadSettingManager;

public class ReadOptionDialog extends BasePositionDialog {
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_segment)
    TextView tvSegment;
    @BindView(R.id.dialog_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Auto-purchase state supplied by the caller; it is only used to draw the tvAuto row and is
     * never written back.
     */
    private boolean isAuto;

    public ReadOptionDialog(Context context, boolean isAuto, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
        this.isAuto = isAuto;
    }

    @Override
    protected int getLayoutId() {
        return ReadSettingManager.getInstance().getPageStyle().getReadOptionDialog();
    }

    @Override
    protected void intView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
        // The top margin is 40dp plus the status bar height; for example, 40dp at 3x density is
        // 120px, and a 72px bar makes it 192px.
        params.topMargin = SizeUtils.dp2px(40) + ScreenUtils.getStatusBarHeight();
        llContent.setLayoutParams(params);
        // The selected state and the label both come from the same setting, so the row shows its
        // current state and the wording for the opposite action.
        tvSegment.setSelected(ReadSettingManager.getInstance().isSegmentEnable());
        tvSegment.setText(ReadSettingManager.getInstance().isSegmentEnable() ? "关闭吐槽" : "开启吐槽");
        tvAuto.setSelected(isAuto);
        tvAuto.setText(isAuto ? "关闭自动购买" : "开启自动购买");
    }

    @OnClick({R.id.tv_detail, R.id.tv_auto, R.id.tv_segment, R.id.tv_refresh})
    public void onClick(View v) {
        if (onItemClickListener != null) onItemClickListener.onChildClick(v.getId());
        // Dismisses even when no listener is set, so a tap always closes the menu.
        dismiss();
    }
}
