/*
 * Bottom sheet asking the user to confirm removal from the shelf. Its only behaviour is the click
 * handler: cancel or a tap on rl_content reports onShelfDismiss, remove reports onShelfRemove, and
 * every path closes the sheet. The three lifecycle hooks do nothing.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

public class ShellRemoveDialog extends BaseBottomDialog {
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private OnShelfRemoveListener onShelfRemoveListener;

    public ShellRemoveDialog(@NonNull Context context, OnShelfRemoveListener onShelfRemoveListener) {
        super(context);
        this.onShelfRemoveListener = onShelfRemoveListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shell_remove;
    }

    @Override
    public void intView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * rl_content has no field here; the binding class attaches only its click listener.
     */
    @OnClick({R.id.rl_content, R.id.tv_cancel, R.id.tv_remove})
    public void onClick(View view) {
        switch (view.getId()) {
            // The background tap falls through to cancel, so both report onShelfDismiss before
            // closing.
            case R.id.rl_content:
            case R.id.tv_cancel: // 取消
                if (onShelfRemoveListener != null) {
                    onShelfRemoveListener.onShelfDismiss();
                }
                dismiss();
                break;
            // Removal itself is left to the listener; this sheet only reports the choice and
            // closes.
            case R.id.tv_remove: // 删除
                if (onShelfRemoveListener != null) {
                    onShelfRemoveListener.onShelfRemove();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnShelfRemoveListener {
        void onShelfRemove();

        void onShelfDismiss();
    }
}
