/*
 * Sets vertical offsets for list items: every item gets 9dp below it. Only the item at adapter
 * position 0 also gets 9dp above, so the list starts 9dp down. Each gap between items is 9dp,
 * taken from the upper item's bottom offset alone.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class BlogDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public BlogDecoration() {
        mSpace = SizeUtils.dp2px(9f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = 0;
        int right = 0;
        int top;
        int bottom;
        // A view with no adapter position (-1) gets the non-first offsets.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            top = mSpace;
            bottom = mSpace;
        } else {
            bottom = mSpace;
            top = 0;
        }
        outRect.set(left, top, right, bottom);
    }
}
