package com.garrolin.rb.read.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.ReadSettingManager;

/**
 * The thumb of the reader's font-size bar: the current size written on the style's thumb
 * background. It has a fixed size, so it can be measured without a parent and drawn into a bitmap.
 */
public class NumThumb extends AppCompatTextView {
    private static final int WIDTH_DP = 36;
    private static final int HEIGHT_DP = 24;

    public NumThumb(Context context, int progress) {
        super(context);
        // a later setText relayouts against the layout params, which a view without a parent lacks
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setIncludeFontPadding(false);
        setBackground(ContextCompat.getDrawable(context, ReadSettingManager.getInstance().getPageStyle().getThumb()));
        setTextColor(ContextCompat.getColor(context, ReadSettingManager.getInstance().getPageStyle().getFontColor()));
        setProgress(progress);
    }

    public void setProgress(int progress) {
        setText(String.valueOf(progress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ScreenUtils.dpToPx(WIDTH_DP), ScreenUtils.dpToPx(HEIGHT_DP));
    }
}
