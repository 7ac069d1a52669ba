package com.garrolin.rb.libbase.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.garrolin.rb.libbase.R;

/**
 * Small spinner dialog shown while a request runs. showLoading and hideLoading may be called in
 * any order and any number of times.
 */
public class ProgressLoading extends Dialog {
    private final Context mContext;

    private ProgressLoading(Context context) {
        super(context, R.style.ProgressLoadingDialog);
        mContext = context;
        setContentView(R.layout.progress_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public static ProgressLoading create(Context context) {
        return new ProgressLoading(context);
    }

    /**
     * Shows the spinner unless it is showing already or its activity is closing.
     */
    public void showLoading() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
