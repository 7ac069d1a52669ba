/*
 * Sets the gaps of a three-column photo grid whose adapter position 0 is a full-width first row
 * that gets no side offsets. Each photo gets 2.5dp above and below, which makes a 5dp gap between
 * rows. The side offsets of each column add up to the same 14dp, so all three columns stay the
 * same width. The grid keeps 16dp at both outer edges and leaves 5dp between columns. These gaps
 * add up to 16 + 5 + 5 + 16 = 42dp, the same 42dp that UploadAdapter takes off the screen width
 * before sizing its cells.
 */
package com.garrolin.rb.community.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class PhotoDecoration extends RecyclerView.ItemDecoration {
    //左边间距
    private int margin;
    /**
     * The 42dp of horizontal spacing split per column: 42dp / 3 = 14dp, which is each column's
     * left plus right offset.
     */
    private int eachSpace;
    private int mSpace;

    public PhotoDecoration() {
        margin = SizeUtils.dp2px(16f);
        eachSpace = (SizeUtils.dp2px(42f)) / 3;
        mSpace = SizeUtils.dp2px(5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = 0;
        int right = 0;
        int top = SizeUtils.dp2px(2.5f);
        int bottom = SizeUtils.dp2px(2.5f);
        int pos = parent.getChildAdapterPosition(view);
        if (pos != 0) {
            // Position 1 maps to column 0, because the grid starts after position 0. Traced in dp:
            // column 0 gets left 16 and right 14 - 16 = -2. Column 1 gets left 5 - (14 - 16) = 7
            // and right 7. Column 2 gets left 5 - (14 - 7) = -2 and right 16. The gaps between
            // columns are -2 + 7 = 5 and 7 - 2 = 5.
            int column = (pos - 1) % 3;
            if (column == 0) {
                left = margin;
                right = eachSpace - left;
            } else if (column == 1) {
                left = mSpace - (eachSpace - margin);
                right = eachSpace - left;
            } else if (column == 2) {
                left = mSpace - (eachSpace - (mSpace - (eachSpace - margin)));
                right = margin;
            }
        }
        outRect.set(left, top, right, bottom);
    }
}
