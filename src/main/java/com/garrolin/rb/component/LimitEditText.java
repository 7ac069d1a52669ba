package com.garrolin.rb.component;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for names and signatures that refuses emoji and other symbol characters; the
 * length limit and the rest come from the layout.
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Added after the filters from the layout (such as maxLength), which stay in force.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new SymbolFilter();
        setFilters(newFilters);
    }

    private static class SymbolFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                boolean refused = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
                if (refused && kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!refused && kept != null) {
                    kept.append(c);
                }
            }
            // null keeps the input as typed.
            return kept;
        }
    }
}
