// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this app from its
// callers: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling strip of the adapter's titles with its indicator drawn over them. It keeps
 * the selected title at the scroll pivot (a fraction of the strip width) and tells the titles and
 * the indicator how the pager moves.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAttached;
    private float mScrollPivotX = 0.5f;
    private int mSelected;
    private int mTotal;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionSum = -1;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContent = new FrameLayout(context);
        mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        // Unlike MagicIndicator, where setAdapter registers a data-set observer so the adapter's
        // notifyDataSetChanged rebuilds the titles, this stub registers none: it builds only here,
        // and only once attached, or on onAttachToMagicIndicator. Setting the same adapter again
        // returns early, so a changed count shows only after another attach.
        mAdapter = adapter;
        if (mAttached) build();
    }

    /** Where the selected title is kept while the strip scrolls: 0 left edge, 1 right edge. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /** Called by the MagicIndicator that shows this navigator: builds the titles. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    private void build() {
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) mContent.removeView((View) mIndicator);
        mIndicator = null;
        mTotal = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < mTotal; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mContent.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (mSelected >= mTotal) mSelected = Math.max(0, mTotal - 1);
        settleTitles();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                View title = mTitleContainer.getChildAt(i);
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
            mIndicator.onPositionDataProvide(bounds);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) mIndicator.onPageScrolled(mSelected, 0, 0);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) mScrollView.scrollTo(scrollTarget(mSelected), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mTotal == 0) return;
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastPositionSum;
        mLastPositionSum = sum;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) return;
        // page "position" is leaving by the offset, page "position + 1" entering by it
        IPagerTitleView current = titleAt(position);
        if (current != null) current.onLeave(position, mTotal, positionOffset, leftToRight);
        IPagerTitleView next = titleAt(position + 1);
        if (next != null) next.onEnter(position + 1, mTotal, positionOffset, leftToRight);
        if (position + 1 < mTotal && mScrollView.getWidth() > 0) {
            int from = scrollTarget(position);
            int to = scrollTarget(position + 1);
            mScrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0) return;
        mSelected = mTotal == 0 ? position : Math.min(position, mTotal - 1);
        if (mIndicator != null) mIndicator.onPageSelected(position);
        settleTitles();
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && mScrollView.getWidth() > 0) {
            mScrollView.smoothScrollTo(scrollTarget(mSelected), 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) settleTitles();
    }

    /** Puts every title in its resting state: the selected one fully in, the others fully out. */
    private void settleTitles() {
        for (int i = 0; i < mTotal; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) continue;
            if (i == mSelected) {
                title.onEnter(i, mTotal, 1f, false);
                title.onSelected(i, mTotal);
            } else {
                title.onLeave(i, mTotal, 1f, false);
                title.onDeselected(i, mTotal);
            }
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (index < 0 || index >= mTitleContainer.getChildCount()) return null;
        View view = mTitleContainer.getChildAt(index);
        return view instanceof IPagerTitleView ? (IPagerTitleView) view : null;
    }

    private int scrollTarget(int index) {
        if (index < 0 || index >= mTitleContainer.getChildCount()) return mScrollView.getScrollX();
        View title = mTitleContainer.getChildAt(index);
        float center = (title.getLeft() + title.getRight()) / 2f;
        int target = (int) (center - mScrollView.getWidth() * mScrollPivotX);
        int max = Math.max(0, mContent.getWidth() - mScrollView.getWidth());
        return Math.max(0, Math.min(target, max));
    }
}
