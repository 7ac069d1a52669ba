// Stand-in for kongzue DialogV2 (com.kongzue.dialog.v2), written for this app from its callers:
// only the members the app calls.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog showing a layout of the caller's, which the caller wires up in {@link BindView#onBind}.
 * The back key and touches outside do not close it: only {@link #doDismiss()} does.
 */
public class CustomDialog {
    private final Dialog dialog;

    private CustomDialog(Context context, int layoutId, BindView bindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // inflated into a holder, so the layout's root keeps the size its layout gives it
        FrameLayout holder = new FrameLayout(context);
        View rootView = LayoutInflater.from(context).inflate(layoutId, holder, false);
        holder.addView(rootView);
        dialog.setContentView(holder);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (bindView != null) bindView.onBind(this, rootView);
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        CustomDialog customDialog = new CustomDialog(context, layoutId, bindView);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }
}
