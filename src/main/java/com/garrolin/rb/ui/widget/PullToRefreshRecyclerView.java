/*
 * Pulls are handled in onTouchEvent and drawn in draw. A refresh is ended by refreshComplete, by
 * the timeout runnable or by detaching. Touch handling and drawing share mPullOffset, isPulling
 * and isRefreshing. A downward move at the top turns isPulling on and sets the offset. Release
 * either commits to a refresh or resets the offset, and draw reads the offset to shift the content
 * and pick the hint. While isRefreshing is true, every touch goes straight to RecyclerView, so a
 * second pull cannot start until refreshComplete clears the flag.
 */
package com.garrolin.rb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that is pulled down at its top to ask for more (older) items. While pulled, the
 * items move down by half the finger's travel and a hint is drawn above them; released past the
 * threshold, the list stays open at the threshold showing "加载中..." and calls onRefresh until
 * refreshComplete() is called, or until REFRESH_TIMEOUT passes, when it closes and calls
 * onRefreshTimeOut.
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    /**
     * Milliseconds before mRefreshTimeout ends an unfinished refresh.
     */
    private static final long REFRESH_TIMEOUT = 10000;

    private OnRefreshListener onRefreshListener;
    /**
     * Pull distance needed to commit, 50dp converted to px; also the height the list stays open at
     * while refreshing.
     */
    private final int mThreshold;
    private final Paint mHintPaint;
    /**
     * Y where the current pull started; moved to the finger when pulling begins, so the offset
     * counts from there.
     */
    private float mDownY;
    private boolean isPulling;
    private boolean isRefreshing;
    private float mPullOffset;

    /**
     * Acts only while a refresh is still running: it closes the list first, then tells the
     * listener.
     */
    private final Runnable mRefreshTimeout = new Runnable() {
        @Override
        public void run() {
            if (isRefreshing) {
                refreshComplete();
                if (onRefreshListener != null) {
                    onRefreshListener.onRefreshTimeOut();
                }
            }
        }
    };

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHintPaint.setColor(Color.parseColor("#999999"));
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        // Makes sure draw runs, so the hint and the offset content are painted.
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends the refresh and closes the hint.
     */
    public void refreshComplete() {
        // Cancelling the pending timeout keeps onRefreshTimeOut from firing after a finished
        // refresh.
        removeCallbacks(mRefreshTimeout);
        isRefreshing = false;
        isPulling = false;
        mPullOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // During a refresh, pulls are ignored and the list scrolls normally.
        if (isRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                // A pull starts only on a downward move while the list cannot scroll further up.
                // The start point is reset so the offset grows from 0 instead of jumping by the
                // distance already moved.
                if (!isPulling && dy > 0 && !canScrollVertically(-1)) {
                    isPulling = true;
                    mDownY = e.getY();
                    dy = 0;
                }
                if (isPulling) {
                    // Half the finger's travel: a 140 px drag gives 70 px. Moving back above the
                    // start clamps the offset to 0, and the event then falls through to normal
                    // scrolling.
                    mPullOffset = Math.max(0, dy / 2);
                    invalidate();
                    if (mPullOffset > 0) {
                        // Consumed so that RecyclerView does not scroll as well.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPulling) {
                    isPulling = false;
                    // Only a real lift commits; a cancel past the threshold closes like a short
                    // pull. With a 150 px threshold, a 320 px drag (offset 160) refreshes and a
                    // 280 px drag (offset 140) springs back.
                    if (mPullOffset >= mThreshold && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        isRefreshing = true;
                        mPullOffset = mThreshold;
                        invalidate();
                        postDelayed(mRefreshTimeout, REFRESH_TIMEOUT);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    } else {
                        mPullOffset = 0;
                        invalidate();
                    }
                    // The closing event is consumed either way, so RecyclerView does not see it.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas canvas) {
        // With no offset, the list draws as usual.
        if (mPullOffset <= 0) {
            super.draw(canvas);
            return;
        }
        String hint;
        if (isRefreshing) {
            hint = "加载中...";
        } else if (mPullOffset >= mThreshold) {
            hint = "松开加载更多";
        } else {
            hint = "下拉加载更多";
        }
        Paint.FontMetrics fm = mHintPaint.getFontMetrics();
        // Centres the hint in the gap of height mPullOffset above the content. Subtracting half of
        // ascent plus descent puts the middle of the text, not its baseline, at the gap's centre.
        canvas.drawText(hint, getWidth() / 2f, mPullOffset / 2 - (fm.ascent + fm.descent) / 2, mHintPaint);
        canvas.save();
        // Everything RecyclerView draws moves down by the offset; restore undoes the shift for
        // anything drawn later.
        canvas.translate(0, mPullOffset);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending timeout so it cannot run against a detached view.
        removeCallbacks(mRefreshTimeout);
        super.onDetachedFromWindow();
    }
}
