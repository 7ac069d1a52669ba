// Stand-in for SuperTextView (com.allen.library), written for this app from its callers:
// setLeftString, setRightString, getRightString, setSBackground.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: optional left icon, left text, right text and optional right icon (an arrow,
 * say). Works from code; in XML it reads the optional attributes sLeftTextString,
 * sRightTextString, sLeftIconRes and sRightIconRes when the app declares them as
 * {@code <attr>} resources (looked up by name, so the stand-in ships no resources).
 */
public class SuperTextView extends RelativeLayout {

    private static final String ATTR_LEFT_TEXT = "sLeftTextString";
    private static final String ATTR_RIGHT_TEXT = "sRightTextString";
    private static final String ATTR_LEFT_ICON = "sLeftIconRes";
    private static final String ATTR_RIGHT_ICON = "sRightIconRes";

    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(Math.round(15 * density), getPaddingTop(), Math.round(15 * density), getPaddingBottom());
        }
        setGravity(Gravity.CENTER_VERTICAL);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(Math.round(48 * density));
        }

        mLeftIcon = new ImageView(context);
        mLeftIcon.setId(generateViewId());
        LayoutParams leftIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIconParams.addRule(ALIGN_PARENT_LEFT);
        leftIconParams.addRule(CENTER_VERTICAL);
        leftIconParams.rightMargin = gap;
        addView(mLeftIcon, leftIconParams);

        mLeftText = new TextView(context);
        mLeftText.setId(generateViewId());
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(0xFF333333);
        mLeftText.setSingleLine(true);
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextParams.addRule(RIGHT_OF, mLeftIcon.getId());
        leftTextParams.addRule(CENTER_VERTICAL);
        addView(mLeftText, leftTextParams);

        mRightIcon = new ImageView(context);
        mRightIcon.setId(generateViewId());
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        rightIconParams.leftMargin = gap;
        addView(mRightIcon, rightIconParams);

        mRightText = new TextView(context);
        mRightText.setId(generateViewId());
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mRightText.setTextColor(0xFF999999);
        mRightText.setSingleLine(true);
        mRightText.setEllipsize(TextUtils.TruncateAt.END);
        mRightText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(LEFT_OF, mRightIcon.getId());
        rightTextParams.addRule(RIGHT_OF, mLeftText.getId());
        rightTextParams.addRule(CENTER_VERTICAL);
        rightTextParams.leftMargin = gap;
        addView(mRightText, rightTextParams);

        setLeftString(readText(context, attrs, ATTR_LEFT_TEXT));
        setRightString(readText(context, attrs, ATTR_RIGHT_TEXT));
        setIcon(mLeftIcon, readDrawable(context, attrs, ATTR_LEFT_ICON));
        setIcon(mRightIcon, readDrawable(context, attrs, ATTR_RIGHT_ICON));
    }

    public SuperTextView setLeftString(CharSequence text) {
        mLeftText.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRightText.setText(text);
        return this;
    }

    public String getRightString() {
        return mRightText.getText().toString();
    }

    /** Sets the row's background. */
    public SuperTextView setSBackground(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * getIdentifier gives 0 when the app declares no attr by this name. readText and readDrawable
     * then return null, so the row starts with no text and no icons. The real SuperTextView
     * declares these attributes in its own resources and reads them from its own styleable.
     */
    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private static Drawable readDrawable(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
}
