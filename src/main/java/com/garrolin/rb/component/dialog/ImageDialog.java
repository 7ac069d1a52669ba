/*
 * A bottom dialog on the dialog_image layout with save and cancel actions. Save calls the
 * listener's onConfirm when a listener was given and then dismisses the dialog; cancel only
 * dismisses it.
 */
package com.garrolin.rb.component.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libservice.R;

public class ImageDialog extends BaseBottomDialog {
    public ImageDialog(Context context, BaseBottomDialog.OnCommonListener onCommonListener) {
        super(context);
        // Stored in the base class's field, which onClick reads. Null is allowed and makes save
        // only dismiss.
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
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

    @OnClick({R.id.tv_save, R.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            // Dismisses after onConfirm, so the listener runs while the dialog is still showing.
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
