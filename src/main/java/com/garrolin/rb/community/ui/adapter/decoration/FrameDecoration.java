/*
 * Sets vertical offsets for list items from a 4dp unit. Adapter positions 0, 1 and 2 get 16dp
 * above them, and every later position gets 4dp above. Every item gets 4dp below. Two stacked
 * items that do not involve those first three positions end up 8dp apart.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class FrameDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public FrameDecoration() {
        mSpace = SizeUtils.dp2px(4f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int top;
        int bottom;
        int left = 0;
        int right = 0;
        int pos = parent.getChildAdapterPosition(view);
        // For example, position 2 gets top 16dp and bottom 4dp, while position 3 gets top 4dp and
        // bottom 4dp.
        if (pos == 0 || pos == 1 || pos == 2) {
            bottom = mSpace;
            top = mSpace * 4;
        } else {
            bottom = mSpace;
            top = mSpace;
        }
        outRect.set(left, top, right, bottom);
    }
}
