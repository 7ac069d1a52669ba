/*
 * Sets horizontal offsets for list items. The item at adapter position 0 gets 16dp on its left and
 * 7dp on its right, and every other item gets 7dp on both sides. Two neighbours are therefore 14dp
 * apart, while the list starts 16dp in.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ChannelSortDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public ChannelSortDecoration() {
        mSpace = SizeUtils.dp2px(7f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left;
        int right;
        int top = 0;
        int bottom = 0;
        int pos = parent.getChildAdapterPosition(view);
        // The first item's leading gap is a fixed 16dp rather than mSpace, which is why this case
        // is handled separately.
        if (pos == 0) {
            left = SizeUtils.dp2px(16f);
            right = mSpace;
        } else {
            left = mSpace;
            right = mSpace;
        }
        outRect.set(left, top, right, bottom);
    }
}
