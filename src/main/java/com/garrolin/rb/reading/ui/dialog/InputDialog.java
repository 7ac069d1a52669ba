/*
 * Bottom sheet for typing a comment or a reply. It keeps the comment id and reply-from value given
 * at construction and returns them with the text. The send button is enabled only while the field
 * has text. Sending passes the text to the inherited OnInputListener and then closes the dialog.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.reading.manager.ReadSettingManager;

public class InputDialog extends BaseBottomDialog {
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private int commentId;
    private String replyFrom;

    public InputDialog(Context context, BaseBottomDialog.OnInputListener onInputListener, int commentId, String replyFrom) {
        super(context);
        this.onInputListener = onInputListener;
        this.commentId = commentId;
        this.replyFrom = replyFrom;
    }

    @Override
    public int getLayoutId() {
        // Picks the night layout when the reading style is night.
        return ReadSettingManager.getInstance().isStyleNight() ? R.layout.dialog_comment_input_night  : R.layout.dialog_comment_input;
    }

    @Override
    public void intView() {
        // Focus goes to the text field as soon as the view is set up.
        etComment.requestFocus();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including a space, enables send; clearing the field disables it
                // again.
                if (etComment.getEditableText().toString().length() > 0) {
                    tvSend.setSelected(true);
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            // Applies the same non-empty rule as the watcher, so an empty field leaves the dialog
            // open and calls nothing. Text made only of spaces still passes this check.
            if (!TextUtils.isEmpty(etComment.getEditableText().toString())) {
                if (onInputListener != null) {
                    onInputListener.onComment(etComment.getEditableText().toString(), commentId, replyFrom);
                }
                dismiss();
            }
        }
    }

}
