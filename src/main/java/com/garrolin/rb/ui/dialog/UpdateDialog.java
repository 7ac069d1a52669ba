package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.server.entiity.library.UpdateInfo;

/**
 * Describe：版本更新
 * Tells of a newer version. Confirm starts the update; cancel closes the dialog and reports it.
 * A forced update offers "退出应用" instead of "以后再说", and the dialog stays open after confirm
 * so the app cannot be used without updating.
 */
public class UpdateDialog extends BaseCenterDialog {
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;

    private UpdateInfo appUpdate;

    public UpdateDialog(Context context, UpdateInfo appUpdate, OnCommonListener onCommonListener) {
        super(context);
        this.appUpdate = appUpdate;
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void intView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText("发现新版本 V" + appUpdate.getVersion());
        tvContent.setText(appUpdate.forceShow() ? "当前版本已停止使用，请更新到最新版本" : "新版本已发布，更新后体验更多功能");
        tvCancel.setText(appUpdate.forceShow() ? "退出应用" : "以后再说");
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
    }

    private void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        } else if (i == R.id.tv_confirm) {
            if (!appUpdate.forceShow()) {
                dismiss();
            }
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        }
    }
}
