/*
 * Draws a paragraph's comment badge: a filled circle centred in the view, with the comment count
 * in white bold 9sp text. The count and both colours are fixed in the constructor, taken from the
 * current PageStyle in the reading settings. onDraw only reads the view's size and places the
 * circle and text at its centre.
 */
package com.garrolin.rb.reading.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrolin.rb.R;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;

/**
 * The comment badge of a paragraph in the scrolling reader: a 9dp circle in the style's segment
 * color with the comment count, drawn like the paged reader's badge. Counts above 99 use the
 * style's max color and show "99+".
 */
public class ScrollDot extends View {
    /**
     * Set once, so a badge with a new count needs a new view.
     */
    private final int mCount;
    private final Paint mCirclePaint;
    private final Paint mTextPaint;

    public ScrollDot(Context context, int count) {
        super(context);
        mCount = count;
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setDither(true);
        // The colour is chosen once here: 100 takes getSegmentMaxBg, while 99 still takes
        // getSegmentBg; a later style change does not recolour this instance.
        mCirclePaint.setColor(ContextCompat.getColor(context, count > 99 ? pageStyle.getSegmentMaxBg() : pageStyle.getSegmentBg()));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTextPaint.setTextSize(ScreenUtils.spToPx(9));
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, ScreenUtils.dpToPx(9), mCirclePaint);
        String text = mCount > 99 ? "99+" : String.valueOf(mCount);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Centres the text vertically because ascent is negative. With ascent -10 and descent 3,
        // the baseline sits 3.5px below cy and the glyphs span cy-6.5 to cy+6.5.
        float baseline = cy - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(text, cx, baseline, mTextPaint);
    }
}
