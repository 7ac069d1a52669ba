/*
 * Item decoration that adds a 17 dp top offset to the items at adapter positions 0 and 1 and no
 * offset to any other item.
 */
package com.garrolin.rb.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Adds top spacing above the first two items.
 */
public class SortDecoration extends RecyclerView.ItemDecoration {

    private int mSpace = SizeUtils.dp2px(17);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For a view with no adapter position this returns NO_POSITION (-1), which matches neither
        // case, so the offset stays 0.
        int itemPosition = parent.getChildAdapterPosition(view);
        int top = 0;
        if (itemPosition == 0 || itemPosition == 1) {
            top = mSpace;
        }
        outRect.set(0, top, 0, 0);
    }
}
