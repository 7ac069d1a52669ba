/*
 * Shows a centred notice whose title and message are given at construction. intView fills the
 * texts and initListener wires the single confirm button, so intView must run first for tvConfirm
 * to be set. The button keeps the text from the layout.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;

/**
 * A notice in the middle of the screen: title, message and one "我知道了" button, which closes it
 * and confirms to the listener.
 */
public class CuteDialog extends BaseCenterDialog {
    TextView tvTitle;
    TextView tvContent;
    TextView tvConfirm;

    private String title;
    private String content;

    public CuteDialog(Context context, String title, String content, OnCommonListener onCommonListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute;
    }

    @Override
    public void intView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(v -> {
            // Closes before telling the listener; with a null listener the tap only closes the
            // dialog.
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        });
    }

    @Override
    public void initData() {
    }
}
