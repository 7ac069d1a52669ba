/*
 * Draws an inline drawable centred vertically in its text line and reports a width and font
 * metrics that make room for it. Both overrides swallow any exception, and getSize then falls back
 * to a width of 20.
 */
package com.garrolin.rb.community.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

  public MyImageSpan(Drawable drawable, int verticalAlignment) {
    super(drawable, verticalAlignment);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    try {
      Drawable b = getDrawable();
      canvas.save();
      // Center the drawable vertically within the line
      int transY = 0;
      // Example: top 0, bottom 60 and a drawable bounds bottom of 40 give transY = 0 + (60 - 40) /
      // 2 = 10, leaving 10 px above and below.
      transY = top + ((bottom - top) - b.getBounds().bottom) / 2;
      canvas.translate(x, transY);
      b.draw(canvas);
      canvas.restore();
    } catch (Exception e) {
    }
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fm) {
    try {
      Drawable d = getDrawable();
      Rect bounds = d.getBounds();
      if (fm != null) {
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.bottom - fmPaint.top;
        int drHeight = bounds.bottom - bounds.top;
        // Spreads the line around the drawable's middle. With drHeight 40 and fontHeight 20, top
        // is 15 and bottom is 25, so ascent becomes -25 and descent 15, a 40 px line that matches
        // the drawable.
        int top = drHeight / 2 - fontHeight / 4;
        int bottom = drHeight / 2 + fontHeight / 4;
        fm.ascent = -bottom;
        fm.top = -bottom;
        fm.bottom = top;
        fm.descent = top;
      }
      // The width reported is the drawable's right bound, which equals its width only when the
      // bounds start at 0.
      return bounds.right;
    } catch (Exception e) {
      return 20;
    }
  }
}
