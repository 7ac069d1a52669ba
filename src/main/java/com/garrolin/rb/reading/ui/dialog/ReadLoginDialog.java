/*
 * Centered yes/no prompt with a night variant of its layout. Each button reports to the inherited
 * OnCommonListener, cancel for no and confirm for yes, and then closes the dialog. With no
 * listener set, the buttons only close it.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.reading.manager.ReadSettingManager;

public class ReadLoginDialog extends BaseCenterDialog {
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;

    public ReadLoginDialog(Context context, BaseCenterDialog.OnCommonListener onCommonListener) {
        super(context);
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return ReadSettingManager.getInstance().isStyleNight()? R.layout.dialog_read_login_tip_night : R.layout.dialog_read_login_tip;
    }

    @Override
    public void intView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                // The listener runs before dismiss, so it is called while the dialog is still
                // open.
                if (onCommonListener != null) onCommonListener.onCancel();
                dismiss();
                break;
            case R.id.tv_yes:
                if (onCommonListener != null) onCommonListener.onConfirm();
                dismiss();
                break;
        }
    }
}
