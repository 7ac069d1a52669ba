package com.garrolin.rb.reading.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Offsets for the four-column speaker grid: no margin at the outer edges, mSpace between
 * neighbouring columns and rows, and the same total offset for every column so all keep one width.
 */
public class SpeakerDecoration extends RecyclerView.ItemDecoration {
    private static final int SPAN = 4;
    // 相邻两项之间的间距
    private int mSpace = SizeUtils.dp2px(10);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % SPAN;
        // Column c gets c/4 of the gap on its left and (3-c)/4 on its right: every item loses 3/4
        // of a gap and each inner gap adds up to one full gap.
        int left = column * mSpace / SPAN;
        int right = mSpace - (column + 1) * mSpace / SPAN;
        int top = position >= SPAN ? mSpace : 0;
        outRect.set(left, top, right, 0);
    }
}
