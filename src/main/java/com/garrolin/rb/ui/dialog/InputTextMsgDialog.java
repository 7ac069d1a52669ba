/*
 * onCreate docks the box to the bottom at full width with the keyboard shown, and a text watcher
 * enables send only for non-blank text. Send checks the trimmed text again, passes it to the
 * activity's sendTxt and then to the optional listener, clears the field and closes. Every close,
 * by send or by touching outside, goes through dismiss, which hides the keyboard and tells the
 * listener.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

/**
 * The reply box of the comment detail: a text field above the keyboard with a send button. Send
 * hands the text to the screen, which posts it, and closes the box.
 */
public class InputTextMsgDialog extends AppCompatDialog {
    /**
     * Checked against the trimmed text, so surrounding spaces do not count.
     */
    private static final int MAX_LENGTH = 200;

    private BookCommentDetailActivity activity;
    private EditText etInput;
    private TextView tvSend;
    private OnTextSendListener mOnTextSendListener;

    /**
     * activity must be non-null, since send calls it without a check.
     */
    public InputTextMsgDialog(Context context, int theme, BookCommentDetailActivity activity) {
        super(context, theme);
        this.activity = activity;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The keyboard opens with the box, and the resize mode keeps the input above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setCanceledOnTouchOutside(true);
        etInput = findViewById(R.id.et_input_message);
        tvSend = findViewById(R.id.tv_send);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // Starts disabled because the field starts empty and the watcher only runs on a change.
        tvSend.setEnabled(false);
        tvSend.setOnClickListener(v -> {
            String msg = etInput.getText().toString().trim();
            // Guards the click even though the button is disabled for blank text.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            // Example: 201 characters after trimming are refused with a toast and stay in the
            // field.
            if (msg.length() > MAX_LENGTH) {
                ToastUtils.showShort("评论最多" + MAX_LENGTH + "字");
                return;
            }
            activity.sendTxt(msg);
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // Cleared before closing, so the next time this dialog shows it starts empty.
            etInput.setText("");
            dismiss();
        });
        etInput.requestFocus();
    }

    @Override
    public void dismiss() {
        // The keyboard goes with the box.
        if (etInput != null) {
            // etInput is null if dismiss runs before onCreate. The keyboard is hidden before
            // super.dismiss, while the field still has its window token.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        }
        super.dismiss();
        // Called on every close, after a send as well as on cancel.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
