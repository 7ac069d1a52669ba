/*
 * Adapter for a list of SortParams that highlights one row. The row at selectIndex gets a visible
 * line, the text_style colour and fake-bold text. Every other row gets a hidden line, grey text
 * and normal weight. setSelectIndex stores the new position and redraws all rows so the old
 * highlight goes away.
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
import com.garrolin.rb.server.entiity.sort.SortParams;

public class SortParamAdapter extends BaseAdapter<SortParams, SortParamAdapter.ViewHolder> {

    /**
     * Layout position of the highlighted row. An int field starts at 0, so the first row is
     * highlighted until setSelectIndex is called.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortParamAdapter(Context context) {
        super(context, R.layout.item_sort_params);
    }

    @Override
    protected void bindView(ViewHolder holder, SortParams item) {
        // Both branches set the line, the colour and the boldness, because a reused holder may
        // still show the previous row's styling.
        if (selectIndex == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.text_style));
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE keeps the line's space in the layout, so the row does not change size when
            // the selection moves.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(item.getClassifyName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_text)
        TextView tvText;

        public ViewHolder(View view) {
            super(view);
            // Fills viewLine and tvText from their @BindView ids. The returned Unbinder is not
            // kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
