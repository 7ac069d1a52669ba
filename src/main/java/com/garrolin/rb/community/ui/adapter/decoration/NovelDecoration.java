/*
 * Adds 11dp above the item at adapter position 0 and gives every other item no offset at all. This
 * pushes the whole list down once without putting any space between the rows that follow.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class NovelDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public NovelDecoration() {
        mSpace = SizeUtils.dp2px(11f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int pos = parent.getChildAdapterPosition(view);
        // Any other position, including -1 for a view with no adapter position, keeps all four
        // offsets at zero.
        if (pos == 0) {
            top = mSpace;
        }
        outRect.set(left, top, right, bottom);
    }
}
