/*
 * A LinearLayout whose width is computed from its measured height at a width:height ratio, 3:4
 * unless the XML sets it.
 */
package com.garrolin.rb.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrolin.rb.R;

public class WeightLinearLayout extends LinearLayout {

    private int mWidth = 3;
    private int mHeight = 4;

    public WeightLinearLayout(Context context) {
        this(context, null);
    }

    public WeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null)
            return;
        // Uses the same MyImageView attributes as WeightImageView, with index 1 as the width part
        // and index 0 as the height part.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyImageView);
        mWidth = typedArray.getInt(1, 3);
        mHeight = typedArray.getInt(0, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The truncating integer division comes first: a height of 400 at 3:4 gives 1200 / 4 =
        // 300. A height part of 0 throws ArithmeticException.
        float y = (float) (height * mWidth / mHeight);
        int measureSpec = MeasureSpec.makeMeasureSpec((int)y, MeasureSpec.EXACTLY);
        // The incoming width spec is ignored; the computed width is passed as EXACTLY, and the
        // height spec is passed on unchanged.
        super.onMeasure(measureSpec, heightMeasureSpec);
    }
}
