/*
 * A header view for composing a blog with a text field and a live character counter. initListener
 * attaches a TextWatcher to etContent. After each edit the watcher writes the text length into
 * tvCount, picks the counter colour from whether the text is empty, and hands the new text to the
 * listener set through setOnTextChangeListener.
 */
package com.garrolin.rb.community.ui.header;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class AddBlogHeader extends BaseView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Optional and replaceable at any time; while it is null, edits only update the counter.
     */
    private OnTextChangeListener onTextChangeListener;

    public AddBlogHeader(Context context) {
        this(context, null);
    }

    public AddBlogHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_add_blog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The count is String.length, which counts UTF-16 units, so "hi" followed by an
                // emoji outside the basic plane shows 4.
                tvCount.setText(String.valueOf(text.length()));
                // An empty field uses the dark text colour, and any other length uses the other
                // colour.
                if (text.length() == 0) {
                    tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_dark));
                } else {
                    tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                }
                // Called after the counter is updated, so the listener always sees the counter
                // already matching the text.
                if (null != onTextChangeListener) {
                    onTextChangeListener.onTextChange(text);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * 文字变化监听
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
