/*
 * Text view that can prefix its text with the comment-top icon, which is drawn as an image span
 * over a leading space.
 */
package com.garrolin.rb.community.component.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.MyImageSpan;

public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * When show is true, two spaces are put before the content and the first is covered by the
     * icon, sized to its intrinsic width and height, so the second space separates the icon from
     * the text. When show is false, the content is set as plain text with no span. Both branches
     * clear the text before setting the new value.
     */
    public void setText(String content, boolean show) {
        if (show) {
            setText("");
            SpannableString str = new SpannableString("  " + content);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_comment_top);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
            str.setSpan(new MyImageSpan(drawable, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(str);
        } else {
            setText("");
            setText(content);
        }
        invalidate();
    }
}
