/*
 * Builds a bottom sheet from three strings passed at construction. intView looks up the title,
 * confirm and cancel views and sets their texts. initListener then wires the two buttons, so
 * intView has to run before it or the button fields are still null. Each button dismisses the
 * dialog first and then calls the listener, which may be null.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * A question at the bottom of the screen with a confirm and a cancel button; either closes it
 * after telling the listener.
 */
public class CommonBottomDialog extends BaseBottomDialog {
    TextView tvTitle;
    TextView tvConfirm;
    TextView tvCancel;

    private String title;
    private String confirm;
    private String cancel;

    public CommonBottomDialog(Context context, String title, String confirm, String cancel, OnCommonListener onCommonListener) {
        super(context);
        this.title = title;
        this.confirm = confirm;
        this.cancel = cancel;
        // onCommonListener is a field of the base dialog, not declared in this class.
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_bottom;
    }

    @Override
    public void intView() {
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        });
    }

    /**
     * Nothing to load; every text shown comes from the constructor.
     */
    @Override
    public void initData() {
    }
}
