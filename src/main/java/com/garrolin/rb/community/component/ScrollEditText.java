/*
 * Edit text that keeps a drag gesture for itself. On each ACTION_MOVE it asks its parent not to
 * intercept touch events, so a scrolling parent does not take over while the text is scrolled, and
 * then it handles the event normally.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText {

  public ScrollEditText(Context context) {
    this(context, null);
  }

  public ScrollEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      // Only ACTION_MOVE triggers the request; down and up events pass through unchanged.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return super.onTouchEvent(event);
  }
}
