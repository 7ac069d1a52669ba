package com.garrolin.rb.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrolin.rb.R;

/**
 * Image view whose height is derived from the measured width at a width:height ratio, 3:4 by
 * default, read from the MyImageView attributes as WeightImageView does.
 */
public class MyImageView extends AppCompatImageView {

    private int mWidth = 3;
    private int mHeight = 4;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null)
            return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Same indices as WeightImageView: 1 is the width part, 0 the height part.
        mWidth = typedArray.getInt(1, 3);
        mHeight = typedArray.getInt(0, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * mHeight / mWidth;
        int measureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
