/*
 * An image view whose width is computed from its measured height and a width-to-height ratio. The
 * ratio is 3:4 by default, or read from XML attributes when they are given.
 */
package com.garrolin.rb.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrolin.rb.R;

public class WeightImageView extends AppCompatImageView {

    private int mWidth = 3;
    private int mHeight = 4;

    public WeightImageView(Context context) {
        this(context, null);
    }

    public WeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null)
            return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Index 1 of the MyImageView attributes gives the width part and index 0 the height part,
        // and each falls back to the same default as its field.
        mWidth = typedArray.getInt(1, 3);
        mHeight = typedArray.getInt(0, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division happens before the cast, so the width is truncated: a height of 1001 at
        // 3:4 gives 3003 / 4 = 750.
        float y = (float) (height * mWidth / mHeight);
        int measureSpec = MeasureSpec.makeMeasureSpec((int)y, MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, heightMeasureSpec);
    }
}
