/*
 * Sets horizontal offsets for list items: every item gets 16dp on its right. Only the item at
 * adapter position 0 also gets 16dp on its left. The list therefore starts 16dp in, and each gap
 * between neighbours is 16dp, made up only of the earlier item's right offset.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class AttachmentDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public AttachmentDecoration() {
        mSpace = SizeUtils.dp2px(16f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left;
        int right;
        int top = 0;
        int bottom = 0;
        // getChildAdapterPosition can return -1 for a view that has no adapter position, and such
        // a view falls into the else branch.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            right = mSpace;
            left = mSpace;
        } else {
            right = mSpace;
            left = 0;
        }
        outRect.set(left, top, right, bottom);
    }
}
