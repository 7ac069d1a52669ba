/*
 * Sets horizontal offsets for list items from two dp values passed by the caller. The item at
 * adapter position 0 gets the leading value on its left. Every item gets the spacing value on its
 * right. For example, new HorizontalDeco(16, 8) starts the list 16dp in and leaves 8dp between
 * neighbours.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class HorizontalDeco extends RecyclerView.ItemDecoration {
    private int mLeft;
    private int mSpace;

    public HorizontalDeco(int left, int space) {
        // Both constructor arguments are dp and are converted to pixels once here, so offsets are
        // not recomputed per item.
        mLeft = SizeUtils.dp2px(left);
        mSpace = SizeUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left;
        int right;
        int top = 0;
        int bottom = 0;
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            left = mLeft;
            right = mSpace;
        } else {
            left = 0;
            right = mSpace;
        }
        outRect.set(left, top, right, bottom);
    }
}
