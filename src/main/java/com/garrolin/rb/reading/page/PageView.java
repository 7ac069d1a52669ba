package com.garrolin.rb.reading.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageMode;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.reading.model.SegmentClick;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.List;

/**
 * The view the reader's pages are drawn on. The PageLoader lays out the chapter and draws each
 * page onto this view's bitmaps; the view turns pages on touch, on volume keys and while reading
 * aloud. A tap in the middle fifth-to-four-fifths of the width and middle third of the height is
 * handed to the TouchListener (menu), a tap on a paragraph's comment badge to the
 * OnSegmentClickListener.
 */
public class PageView extends View {

    private int mViewWidth;
    private int mViewHeight;
    private int mStartX;
    private int mStartY;
    private boolean isMove;
    /**
     * False while the touch listener keeps the current gesture from turning pages.
     */
    private boolean canTouch = true;
    /**
     * True once the view has its size.
     */
    private boolean isPrepare;
    /**
     * While reading aloud, pages turn only from the speech; a tap goes to center().
     */
    private boolean isListen;
    private int mBgColor;
    private RectF mCenterRect;
    private final int mTouchSlop;

    private PageAnimation mPageAnim;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private OnSegmentClickListener mSegmentClickListener;

    private final PageAnimation.OnPageChangeListener mPageAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            return PageView.this.hasPrevPage();
        }

        @Override
        public boolean hasNext() {
            return PageView.this.hasNextPage();
        }

        @Override
        public void pageCancel() {
            PageView.this.pageCancel();
        }
    };

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBgColor = ContextCompat.getColor(context, ReadSettingManager.getInstance().getPageStyle().getBgColor());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        mCenterRect = new RectF(mViewWidth / 5f, mViewHeight / 3f, mViewWidth * 4 / 5f, mViewHeight * 2 / 3f);
        isPrepare = w > 0 && h > 0;
        setPageMode();
        if (isPrepare && mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * Builds the page turn for the stored page mode and the view's size. The bitmaps are kept
     * while neither changes.
     */
    void setPageMode() {
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        PageMode mode = ReadSettingManager.getInstance().getPageMode();
        if (mPageAnim != null && mPageAnim.getMode() == mode
                && mPageAnim.getWidth() == mViewWidth && mPageAnim.getHeight() == mViewHeight) {
            return;
        }
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
        mPageAnim = new PageAnimation(mode, mViewWidth, mViewHeight, this, mPageAnimListener);
    }

    /**
     * The loader of this view, created on the first call for the book's opening chapter.
     */
    public PageLoader getPageLoader(String bookId, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        if (mPageLoader != null) {
            return mPageLoader;
        }
        mPageLoader = new CachePageLoader(this, bookId, chapter);
        if (isPrepare) {
            mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
        }
        return mPageLoader;
    }

    public void resetBackground(PageStyle pageStyle) {
        mBgColor = ContextCompat.getColor(getContext(), pageStyle.getBgColor());
        invalidate();
    }

    public void setListen(boolean listen) {
        isListen = listen;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setOnSegmentClickListener(OnSegmentClickListener listener) {
        mSegmentClickListener = listener;
    }

    boolean isPrepare() {
        return isPrepare;
    }

    boolean isRunning() {
        return mPageAnim != null && mPageAnim.isRunning();
    }

    /**
     * The bitmap the loader draws the background on; pages are drawn whole, so it is the page
     * bitmap itself.
     */
    Bitmap getBgBitmap() {
        return getNextBitmap();
    }

    Bitmap getNextBitmap() {
        return mPageAnim == null ? null : mPageAnim.getNextBitmap();
    }

    /**
     * Redraws the shown page; with isUpdate only its time and battery.
     */
    void drawCurPage(boolean isUpdate) {
        if (!isPrepare || mPageLoader == null || mPageAnim == null) {
            return;
        }
        mPageLoader.drawPage(getNextBitmap(), isUpdate);
    }

    /**
     * Keeps the shown page for the turn and draws the page turned to.
     */
    void drawNextPage() {
        if (!isPrepare || mPageLoader == null || mPageAnim == null) {
            return;
        }
        mPageAnim.changePage();
        mPageLoader.drawPage(getNextBitmap(), false);
    }

    private boolean hasPrevPage() {
        if (mTouchListener != null) {
            mTouchListener.prePage();
        }
        return mPageLoader != null && mPageLoader.prev();
    }

    private boolean hasNextPage() {
        if (mTouchListener != null) {
            mTouchListener.nextPage();
        }
        return mPageLoader != null && mPageLoader.next();
    }

    private void pageCancel() {
        if (mTouchListener != null) {
            mTouchListener.cancel();
        }
        if (mPageLoader != null) {
            mPageLoader.pageCancel();
        }
    }

    /**
     * Turns to the previous page as a tap on the left would; false when the page cannot turn.
     */
    public boolean autoPrevPage() {
        return startPageAnim(PageAnimation.Direction.PRE);
    }

    /**
     * Turns to the next page as a tap on the right would; false when the page cannot turn.
     */
    public boolean autoNextPage() {
        return startPageAnim(PageAnimation.Direction.NEXT);
    }

    private boolean startPageAnim(PageAnimation.Direction direction) {
        if (!isPrepare || mPageAnim == null || mPageLoader == null) {
            return false;
        }
        mPageAnim.abortAnim();
        boolean hasPage;
        if (direction == PageAnimation.Direction.NEXT) {
            mPageAnim.setStartPoint(mViewWidth, mViewHeight);
            mPageAnim.setTouchPoint(mViewWidth, mViewHeight);
            mPageAnim.setDirection(direction);
            hasPage = hasNextPage();
        } else {
            mPageAnim.setStartPoint(0, mViewHeight);
            mPageAnim.setTouchPoint(0, mViewHeight);
            mPageAnim.setDirection(direction);
            hasPage = hasPrevPage();
        }
        if (!hasPage) {
            mPageAnim.setDirection(PageAnimation.Direction.NONE);
            return false;
        }
        mPageAnim.startAnim();
        postInvalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!isPrepare || mPageAnim == null) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                if (canTouch && !isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (isMove && !isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    if (isListen || mCenterRect.contains(x, y)) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        return true;
                    }
                    if (onSegmentClick(x, y)) {
                        return true;
                    }
                }
                if (!isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isMove && !isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
        }
        return true;
    }

    /**
     * A tap on a paragraph's badge, while paragraph comments are on, opens its comments.
     */
    private boolean onSegmentClick(int x, int y) {
        if (mSegmentClickListener == null || mPageLoader == null || !ReadSettingManager.getInstance().isSegmentEnable()) {
            return false;
        }
        List<SegmentClick> clicks = mPageLoader.getCommentRects();
        for (int i = 0; i < clicks.size(); i++) {
            SegmentClick click = clicks.get(i);
            if (click.getRect() != null && click.getRect().contains(x, y)) {
                mSegmentClickListener.onSegmentClick(click);
                return true;
            }
        }
        return false;
    }

    public interface TouchListener {
        /**
         * Called when a touch starts; false keeps the gesture from turning the page.
         */
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }

    public interface OnSegmentClickListener {
        void onSegmentClick(SegmentClick click);
    }
}
