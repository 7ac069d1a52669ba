package com.garrolin.rb.jd_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose cursor always stays after the last character, so digits typed or set are
 * appended at the end.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // getText() is still null while the super constructor runs.
        if (getText() == null) {
            return;
        }
        int length = getText().length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
