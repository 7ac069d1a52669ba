/*
 * Lists ChannelSort options as text rows and marks one as selected, by comparing each row's layout
 * position with mIndex as the row is bound.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.ChannelSort;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class ChannelSortAdapter extends BaseAdapter<ChannelSort, ChannelSortAdapter.ViewHolder> {

    /**
     * Layout position of the selected row. It starts at 0, so the first row shows as selected
     * until setIndex is called.
     */
    private int mIndex;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
        // Rebinds every row so the old row loses its selection and the new one gains it; with
        // index 3, only the row at layout position 3 gets setSelected(true).
        notifyDataSetChanged();
    }

    public ChannelSortAdapter(Context context) {
        super(context, R.layout.item_channel_sort);
    }

    @Override
    protected void bindView(ViewHolder holder, ChannelSort data) {
        holder.tvSort.setText(data.getText());
        holder.tvSort.setSelected(mIndex == holder.getLayoutPosition());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_sort)
        TextView tvSort;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
