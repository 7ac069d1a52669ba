package com.garrolin.rb.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseView;

/**
 * Covers a list with its empty or error state. showContent hides the view; showEmpty shows the
 * empty text; showError shows the error's message with a retry button. A tap on the text or the
 * retry button asks the listener to load again.
 */
public class StateView extends BaseView {
    private static final String EMPTY_TEXT = "暂无内容";
    private static final String ERROR_TEXT = "网络开小差了，点击重试";

    ImageView ivState;
    TextView tvState;
    TextView tvRetry;
    LinearLayout llEmpty;

    private OnStateListener onStateListener;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_state;
    }

    @Override
    protected void initView() {
        setVisibility(GONE);
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(EMPTY_TEXT);
    }

    public void showEmpty(String text) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvState.setText(text);
        tvRetry.setVisibility(GONE);
    }

    public void showError(Throwable e) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        String msg = e == null ? null : e.getMessage();
        tvState.setText(TextUtils.isEmpty(msg) ? ERROR_TEXT : msg);
        tvRetry.setVisibility(VISIBLE);
    }

    void onClick(View view) {
        // The empty text is not a retry.
        if (view.getId() == R.id.tv_state && tvRetry.getVisibility() != VISIBLE) {
            return;
        }
        if (onStateListener != null) {
            onStateListener.onRetry();
        }
    }

    public interface OnStateListener {
        void onRetry();
    }
}
