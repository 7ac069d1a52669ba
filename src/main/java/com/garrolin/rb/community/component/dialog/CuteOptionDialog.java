/*
 * Shows a centred notice whose title, message and both button texts come from the constructor,
 * unlike CuteDialog, whose button text is left to the layout. intView sets all four texts and
 * initListener wires the buttons, so intView must run first. Cancel and confirm both dismiss the
 * dialog before calling onCancel or onConfirm, and only if a listener was given.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;

/**
 * A notice in the middle of the screen with two buttons: the left one ("我知道了") closes it as a
 * cancel, the right one closes it and confirms (opens what the notice asks for).
 */
public class CuteOptionDialog extends BaseCenterDialog {
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;

    private String title;
    private String content;
    private String cancel;
    private String confirm;

    public CuteOptionDialog(Context context, String title, String content, String cancel, String confirm,
                            OnCommonListener onCommonListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        // Stored in the base dialog's field; may be null, which both click handlers check.
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute_option;
    }

    @Override
    public void intView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        });
    }

    /**
     * No data to load; everything shown is set from the constructor strings in intView.
     */
    @Override
    public void initData() {
    }
}
