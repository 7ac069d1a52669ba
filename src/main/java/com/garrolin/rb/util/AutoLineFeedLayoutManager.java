/*
 * Measures and lays out every position in one pass of onLayoutChildren. A new line starts when the
 * next item's width plus margins would pass the usable width. totalHeight, and the verticalOffset
 * shared with scrollVerticallyBy, bound scrolling to between 0 and totalHeight minus the visible
 * height. Because all views stay attached, scrolling only shifts them and never adds or recycles
 * any.
 */
package com.garrolin.rb.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next item does not fit, like words
 * in a paragraph (used for search-history tags). All items are laid out at once; when scrolling is
 * enabled the lines scroll vertically.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Returned by canScrollVertically; when false, RecyclerView does not route scrolls to
     * scrollVerticallyBy.
     */
    private final boolean isScrollEnabled;
    /**
     * How far the content is scrolled up, in px; subtracted from each top during layout.
     */
    private int verticalOffset = 0;
    private int totalHeight = 0;

    public AutoLineFeedLayoutManager(Context context, boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    /**
     * The RecyclerView takes the height of the laid-out lines when its own height wraps them.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped and re-added, so each layout rebuilds the lines from scratch.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int curLineWidth = 0;
        int curLineTop = 0;
        int lastLineMaxHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Zero used space lets each child measure against the full width.
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int itemWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int itemHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // A new line starts only when the current line already holds something, so an item
            // wider than the line sits alone instead of leaving an empty line above it. Example:
            // at width 300, items of 120, 120 and 100 give 340 > 300 on the third, which starts a
            // new line below the first line's tallest item.
            if (curLineWidth + itemWidth > width && curLineWidth > 0) {
                // 换行
                curLineTop += lastLineMaxHeight;
                curLineWidth = 0;
                lastLineMaxHeight = 0;
            }
            int left = getPaddingLeft() + curLineWidth + lp.leftMargin;
            // Subtracting the current verticalOffset keeps the scroll position across relayouts.
            int top = getPaddingTop() + curLineTop + lp.topMargin - verticalOffset;
            layoutDecorated(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            curLineWidth += itemWidth;
            lastLineMaxHeight = Math.max(lastLineMaxHeight, itemHeight);
        }
        // Height of all lines: the last line's top plus its tallest item.
        totalHeight = curLineTop + lastLineMaxHeight;
        // Clamp after the content shrinks. With an offset of 200 but only 120 left to scroll, the
        // views move down 80 and the offset becomes 120.
        int maxOffset = Math.max(totalHeight - (getHeight() - getPaddingTop() - getPaddingBottom()), 0);
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Clamp at both ends. Past the top, the travel is -verticalOffset. Past the bottom, it is
        // what is left, or 0 when the content fits. For example, totalHeight 500, visible 300,
        // offset 150 and dy 100 give a travel of 50.
        int travel = dy;
        if (verticalOffset + dy < 0) {
            travel = -verticalOffset;
        } else if (verticalOffset + dy > totalHeight - visibleHeight) {
            travel = Math.max(totalHeight - visibleHeight - verticalOffset, 0);
        }
        verticalOffset += travel;
        // Children move opposite to the scroll; RecyclerView counts the returned travel as
        // consumed.
        offsetChildrenVertical(-travel);
        return travel;
    }
}
