package com.garrolin.rb.reading.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.garrolin.rb.reading.model.PageMode;

/**
 * The page turn of PageView. Two bitmaps take part: mNextBitmap is the page the loader draws last
 * and the one shown at rest; mCurBitmap keeps the page shown before the turn. A turn swaps them
 * (changePage) before the loader draws the new page, and a cancelled turn swaps them back.
 * <p>
 * COVER and SIMULATION move the old page off over the new one (SIMULATION with a wider fold
 * shadow), VERTICAL slides both pages up or down, and NONE (and SCROLL, which PageView does not
 * show) changes the page at once.
 */
class PageAnimation {

    enum Direction {
        NONE, NEXT, PRE
    }

    interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();
    }

    private static final int ANIM_DURATION = 400;

    private final PageMode mMode;
    private final View mView;
    private final OnPageChangeListener mListener;
    private final Scroller mScroller;
    private final int mViewWidth;
    private final int mViewHeight;
    private final int mTouchSlop;

    private Bitmap mCurBitmap;
    private Bitmap mNextBitmap;

    private Direction mDirection = Direction.NONE;
    private boolean isRunning;
    private boolean isCancel;
    private boolean isMove;
    /**
     * Set when the touched direction has no page to turn to; the rest of the gesture is ignored.
     */
    private boolean noNext;

    private float mStartX, mStartY;
    private float mTouchX, mTouchY;
    private float mLastX, mLastY;

    private final GradientDrawable mShadow;

    PageAnimation(PageMode mode, int width, int height, View view, OnPageChangeListener listener) {
        mMode = mode;
        mView = view;
        mListener = listener;
        mViewWidth = width;
        mViewHeight = height;
        mScroller = new Scroller(view.getContext());
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        mCurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] colors = mode == PageMode.SIMULATION ? new int[]{0x88111111, 0x00111111} : new int[]{0x66111111, 0x00111111};
        mShadow = new GradientDrawable(mode == PageMode.VERTICAL ? GradientDrawable.Orientation.TOP_BOTTOM
                : GradientDrawable.Orientation.LEFT_RIGHT, colors);
        mShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    PageMode getMode() {
        return mMode;
    }

    int getWidth() {
        return mViewWidth;
    }

    int getHeight() {
        return mViewHeight;
    }

    Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    boolean isRunning() {
        return isRunning;
    }

    /**
     * Keeps the shown page as the old one; the loader then draws the new page on mNextBitmap.
     */
    void changePage() {
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
    }

    void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
        mLastX = x;
        mLastY = y;
    }

    void setTouchPoint(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    void setDirection(Direction direction) {
        mDirection = direction;
    }

    private boolean isVertical() {
        return mMode == PageMode.VERTICAL;
    }

    private boolean isAnimated() {
        return mMode == PageMode.COVER || mMode == PageMode.SIMULATION || mMode == PageMode.VERTICAL;
    }

    /**
     * Turns the page from the direction already set: to its end, or back to the start when the
     * gesture was cancelled.
     */
    void startAnim() {
        isRunning = true;
        if (!isAnimated()) {
            finishAnim();
            return;
        }
        int dx = 0;
        int dy = 0;
        if (isVertical()) {
            float end;
            if (isCancel) {
                end = mStartY;
            } else if (mDirection == Direction.NEXT) {
                end = mStartY - mViewHeight;
            } else {
                end = mStartY + mViewHeight;
            }
            dy = (int) (end - mTouchY);
        } else {
            float end;
            if (isCancel) {
                end = mStartX;
            } else if (mDirection == Direction.NEXT) {
                end = mStartX - mViewWidth;
            } else {
                end = mStartX + mViewWidth;
            }
            dx = (int) (end - mTouchX);
        }
        int distance = isVertical() ? Math.abs(dy) : Math.abs(dx);
        int size = isVertical() ? mViewHeight : mViewWidth;
        int duration = Math.max(ANIM_DURATION * distance / Math.max(size, 1), 1);
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, dy, duration);
        mView.postInvalidate();
    }

    /**
     * Called from PageView.computeScroll while the turn runs.
     */
    void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            setTouchPoint(mScroller.getCurrX(), mScroller.getCurrY());
            if (mScroller.isFinished() || (mScroller.getFinalX() == mScroller.getCurrX()
                    && mScroller.getFinalY() == mScroller.getCurrY())) {
                mScroller.forceFinished(true);
                finishAnim();
            }
            mView.postInvalidate();
        }
    }

    /**
     * Stops a running turn where it would end.
     */
    void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            finishAnim();
            mView.postInvalidate();
        }
    }

    private void finishAnim() {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        if (isCancel) {
            isCancel = false;
            // The old page is shown again and the loader goes back to it.
            changePage();
            mListener.pageCancel();
        }
        mDirection = Direction.NONE;
    }

    boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                setStartPoint(x, y);
                setTouchPoint(x, y);
                isMove = false;
                noNext = false;
                isCancel = false;
                mDirection = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                    if (isMove) {
                        float delta = isVertical() ? y - mStartY : x - mStartX;
                        if (delta < 0) {
                            setDirection(Direction.NEXT);
                            noNext = !mListener.hasNext();
                        } else {
                            setDirection(Direction.PRE);
                            noNext = !mListener.hasPrev();
                        }
                    }
                }
                if (isMove && !noNext) {
                    // Moving back against the turn's direction cancels it on release.
                    float step = isVertical() ? y - mLastY : x - mLastX;
                    if (step != 0) {
                        isCancel = mDirection == Direction.NEXT ? step > 0 : step < 0;
                    }
                    isRunning = true;
                    setTouchPoint(x, y);
                    mView.invalidate();
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    // A tap turns forward on the right half and back on the left half.
                    isCancel = false;
                    if (x < mViewWidth / 2f) {
                        setDirection(Direction.PRE);
                        noNext = !mListener.hasPrev();
                    } else {
                        setDirection(Direction.NEXT);
                        noNext = !mListener.hasNext();
                    }
                }
                if (!noNext) {
                    startAnim();
                    mView.invalidate();
                } else {
                    isRunning = false;
                }
                break;
        }
        return true;
    }

    void draw(Canvas canvas) {
        if (!isRunning || !isAnimated() || mDirection == Direction.NONE) {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            return;
        }
        if (isVertical()) {
            drawSlide(canvas);
        } else {
            drawCover(canvas);
        }
    }

    /**
     * The old page moves off to the left over the new one (next), or the new page comes in from
     * the left over the old one (previous); a shadow runs along the moving edge.
     */
    private void drawCover(Canvas canvas) {
        float dis = mTouchX - mStartX;
        int shadowWidth = mMode == PageMode.SIMULATION ? mViewWidth / 10 : mViewWidth / 30;
        if (mDirection == Direction.NEXT) {
            float offset = Math.min(dis, 0);
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            canvas.drawBitmap(mCurBitmap, offset, 0, null);
            int edge = (int) (mViewWidth + offset);
            mShadow.setBounds(edge, 0, edge + shadowWidth, mViewHeight);
            mShadow.draw(canvas);
        } else {
            float offset = Math.max(dis, 0) - mViewWidth;
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            canvas.drawBitmap(mNextBitmap, offset, 0, null);
            int edge = (int) (mViewWidth + offset);
            mShadow.setBounds(edge, 0, edge + shadowWidth, mViewHeight);
            mShadow.draw(canvas);
        }
    }

    /**
     * Both pages move together: up for the next page, down for the previous one.
     */
    private void drawSlide(Canvas canvas) {
        float dis = mTouchY - mStartY;
        if (mDirection == Direction.NEXT) {
            float offset = Math.min(dis, 0);
            canvas.drawBitmap(mCurBitmap, 0, offset, null);
            canvas.drawBitmap(mNextBitmap, 0, offset + mViewHeight, null);
        } else {
            float offset = Math.max(dis, 0);
            canvas.drawBitmap(mCurBitmap, 0, offset, null);
            canvas.drawBitmap(mNextBitmap, 0, offset - mViewHeight, null);
        }
    }
}
