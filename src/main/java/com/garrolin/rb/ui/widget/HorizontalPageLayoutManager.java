/*
 * Places each adapter position into a fixed cell rectangle, computed once per layout pass, and
 * shows only the cells that overlap the window at the current horizontal offset. onLayoutChildren
 * builds the frames in itemFrames and clamps offsetX. scrollHorizontallyBy keeps offsetX between 0
 * and totalWidth minus one page width. Both then scrap every attached view and call fill, which
 * re-adds and positions the visible ones. fill reads itemFrames, offsetX, itemWidth and
 * itemHeight, so it depends on onLayoutChildren having run first.
 */
package com.garrolin.rb.ui.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, pages side by side, filled row by row, and scrolls
 * horizontally. Every cell has the same size: the width divided by the columns and the height
 * divided by the rows.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    /**
     * Cells per page: 2 rows by 4 columns gives 8 positions a page.
     */
    private final int onePageSize;
    /**
     * How far, in px, the visible area's left edge sits from page 0's left edge; kept within 0 to
     * totalWidth minus the usable width.
     */
    private int offsetX = 0;
    /**
     * Width of all pages together: the page count times the usable width. Set in onLayoutChildren.
     */
    private int totalWidth = 0;
    private int itemWidth;
    private int itemHeight;
    /**
     * Frame of each position in content coordinates, before offsetX is subtracted and padding is
     * added, keyed by adapter position.
     */
    private final SparseArray<Rect> itemFrames = new SparseArray<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, drop every view and go back to the first page, so a later refill starts
        // at 0.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Nothing is laid out in the pre-layout pass; frames are rebuilt only in the real pass.
        if (state.isPreLayout()) {
            return;
        }
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        // Ceiling division: 9 items at 8 a page gives (9 + 7) / 8 = 2 pages.
        int pageCount = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pageCount * getUsableWidth();
        itemFrames.clear();
        // Example with 2 rows by 4 columns: position 10 is page 1, index 2, row 0, column 2, so
        // left is the usable width plus 2 * itemWidth and top is 0.
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            int row = index / columns;
            int column = index % columns;
            int left = page * getUsableWidth() + column * itemWidth;
            int top = row * itemHeight;
            itemFrames.put(i, new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        // Keeps the old scroll position across relayouts but clamps it, so shrinking from 3 pages
        // to 1 pulls offsetX back to 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getUsableWidth()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamp the move at both ends. With offsetX at 0, dx -30 gives a result of 0; near the
        // end, a positive dx is cut to the distance left. RecyclerView treats the returned value
        // as consumed, which stops flings at the edges.
        int newOffset = offsetX + dx;
        int result = dx;
        if (newOffset > totalWidth - getUsableWidth()) {
            result = totalWidth - getUsableWidth() - offsetX;
        } else if (newOffset < 0) {
            result = -offsetX;
        }
        offsetX += result;
        // Shifts the attached views before they are scrapped; fill then lays each visible view out
        // again from its frame, so this shift does not set final positions.
        offsetChildrenHorizontal(-result);
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
        return result;
    }

    /**
     * Adds the views whose cells are visible at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // Visible window in frame coordinates: one page wide, starting at offsetX.
        Rect visible = new Rect(offsetX, 0, offsetX + getUsableWidth(), getUsableHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = itemFrames.get(i);
            if (frame == null || !Rect.intersects(visible, frame)) {
                continue;
            }
            // The recycler serves scrapped views first, so views that were attached just before
            // are reused.
            View view = recycler.getViewForPosition(i);
            addView(view);
            // The used space is the usable size minus one cell, so a MATCH_PARENT child is
            // measured to exactly one cell.
            measureChildWithMargins(view, getUsableWidth() - itemWidth, getUsableHeight() - itemHeight);
            // Converts the frame to view coordinates: subtract the scroll offset, then add the
            // padding.
            layoutDecorated(view,
                    frame.left - offsetX + getPaddingLeft(),
                    frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(),
                    frame.bottom + getPaddingTop());
        }
        // Any scrap left after the loop belongs to positions now off screen. The list is copied to
        // an array first because recycleView removes entries from the scrap list being walked.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }
}
