/*
 * Confirm and cancel popup. The constructor stores a title, content, optional button labels and a
 * night flag. getLayoutId uses that flag to pick the night or day layout, and intView fills the
 * bound text views when the popup is set up. A click on either button calls the listener's
 * onCancel or onConfirm and then dismisses the dialog.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.R2;

public class CommonDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvConfirm;

    private OnCommonListener onCommonListener;
    private String title, content, cancelText, confirmText;
    private boolean isNight;

    /**
     * This constructor leaves cancelText and confirmText null, so both buttons keep the labels
     * from the layout.
     */
    public CommonDialog(Context context, String title, String content, OnCommonListener onCommonListener, boolean isNight) {
        super(context);
        this.onCommonListener = onCommonListener;
        this.title = title;
        this.content = content;
        this.isNight = isNight;
    }

    public CommonDialog(Context context, String title, String content, String cancelText, String confirmText, boolean isNight, OnCommonListener onCommonListener) {
        super(context);
        this.onCommonListener = onCommonListener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isNight = isNight;
    }

    @Override
    public int getLayoutId() {
        // isNight has no setter and is read only here, so a change of night mode needs a new
        // dialog.
        return isNight ? R.layout.dialog_common_night : R.layout.dialog_common;
    }

    @Override
    public void intView() {
        // A null or empty title hides the title view rather than showing a blank line. The content
        // view follows the same rule.
        if (TextUtils.isEmpty(title))
            tvTitle.setVisibility(GONE);
        else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content))
            tvContent.setVisibility(GONE);
        else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(content);
        }
        // Null or empty labels are skipped, so the layout's own button text stays.
        if (!TextUtils.isEmpty(cancelText))
            tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText))
            tvConfirm.setText(confirmText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_yes})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            // dismiss is called only inside this check. Without a listener, a tap does nothing and
            // the dialog stays open.
            if (onCommonListener != null) {
                onCommonListener.onCancel();
                dismiss();
            }
        } else if (i == R.id.tv_yes) {
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
                dismiss();
            }
        }
    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
