/*
 * Image span that draws its drawable vertically centred on the line's text rather than using the
 * default span alignment.
 */
package com.garrolin.rb.community.component.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's centre is the mean of baseline+ascent and baseline+descent, and subtracting
        // half the drawable's height puts the drawable's middle there. For example, with y 100,
        // ascent -30 and descent 10 the centre is 90, so a 20-pixel drawable starts at 80.
        int delta =
                ((fm.descent + y) + (y + fm.ascent)) / 2
                        - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, delta);
        b.draw(canvas);
        canvas.restore();
    }
}
