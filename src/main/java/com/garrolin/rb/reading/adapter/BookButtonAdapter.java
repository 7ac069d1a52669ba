/*
 * Shows a row of color buttons, one per Drawable. Only the button at the selected index shows a
 * stroke, and that index also picks the stroke's color. setIndex stores the selection and redraws
 * all rows. bindView then sets the stroke, shows it on the matching position only, applies the
 * background and registers the click.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class BookButtonAdapter extends BaseAdapter<Drawable, BookButtonAdapter.ViewHolder> {
    /**
     * Selected position, 0 by default; it is also the key for the stroke color in bindView.
     */
    private int mIndex = 0;

    public BookButtonAdapter(Context context) {
        super(context, R.layout.book_color_button);
    }

    public void setIndex(int index) {
        mIndex = index;
        // A full refresh is needed because the previous and the new selected rows both change, and
        // every row's stroke color depends on the index.
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(ViewHolder helper, Drawable item) {
        // Stroke color follows the currently selected button index
        switch (mIndex) {
            case 0:
                helper.ivStroke.setBackgroundResource(R.drawable.bg_button_stroke_white);
                break;
            case 1:
                helper.ivStroke.setBackgroundResource(R.drawable.bg_button_stroke_yellow);
                break;
            case 2:
                helper.ivStroke.setBackgroundResource(R.drawable.bg_button_stroke_green);
                break;
            case 3:
                helper.ivStroke.setBackgroundResource(R.drawable.bg_button_stroke_blue);
                break;
            case 4:
                helper.ivStroke.setBackgroundResource(R.drawable.bg_button_stroke_night);
                break;
        }
        // With index 2, only the third row (layout position 2) shows its stroke and all others are
        // GONE. An index outside 0–4 matches no case above, so the stroke background is left as it
        // was.
        if (helper.getLayoutPosition() == mIndex) {
            helper.ivStroke.setVisibility(View.VISIBLE);
        } else {
            helper.ivStroke.setVisibility(View.GONE);
        }
        helper.rlBg.setBackground(item);
        // Registers rl_bg as a child view whose clicks are reported through the base adapter's
        // child-click listener rather than the row's item click.
        helper.addOnClickListener(R.id.rl_bg);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_stroke)
        ImageView ivStroke;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
