/*
 * Renders tab labels where the row at the selected index shows its underline, a highlight color
 * and fake-bold text. Every other row gets a grey, normal-weight label with its underline hidden.
 * setIndex moves the selection and redraws every row.
 */
package com.garrolin.rb.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class GiftTabAdapter extends BaseAdapter<String, GiftTabAdapter.ViewHolder> {

    /**
     * The selected position, 0 by default, is compared with each holder's layout position.
     */
    private int index = 0;


    public GiftTabAdapter(Context context) {
        super(context, R.layout.item_gift_tab);
    }

    public void setIndex(int index) {
        this.index = index;
        // A full redraw is needed so that both the old and the new selected rows update.
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(ViewHolder holder, String text) {
        if (index == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.text_style));
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so row height does not change
            // with selection.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(text);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            // Fills tvText and viewLine from the row view.
            ButterKnife.bind(this, view);
        }

    }
}
