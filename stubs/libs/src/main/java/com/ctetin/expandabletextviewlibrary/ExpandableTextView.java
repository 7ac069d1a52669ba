// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), written for this app from
// its callers: setContent(String).
package com.ctetin.expandabletextviewlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows its content cut to a few lines with a trailing "展开" link; the link shows
 * the whole text followed by "收起", which cuts it again. The collapsed line count is
 * android:maxLines from the layout when given, else 3.
 */
@SuppressLint("AppCompatCustomView")
public class ExpandableTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "\u2026";
    private static final String EXPAND = " 展开";
    private static final String COLLAPSE = " 收起";

    private final int mCollapsedLines;
    private String mContent = "";
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        mCollapsedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        // The cut is made in the text itself, so the view may grow to whatever it holds.
        setMaxLines(Integer.MAX_VALUE);
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Shows {@code content}, collapsed. */
    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::apply);
        }
    }

    private void apply() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: onSizeChanged cuts the text once the width is known.
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = StaticLayout.Builder.obtain(mContent, 0, mContent.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= mCollapsedLines) {
            setMovementMethod(null);
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String label;
        if (mExpanded) {
            text.append(mContent);
            label = COLLAPSE;
        } else {
            int lineStart = layout.getLineStart(mCollapsedLines - 1);
            int end = layout.getLineEnd(mCollapsedLines - 1);
            while (end > lineStart && (Character.isWhitespace(mContent.charAt(end - 1))
                    || paint.measureText(mContent.substring(lineStart, end) + ELLIPSIS + EXPAND) > width)) {
                end--;
            }
            text.append(mContent, 0, end).append(ELLIPSIS);
            label = EXPAND;
        }
        int start = text.length();
        text.append(label);
        final int linkColor = getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : getCurrentTextColor();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                apply();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
