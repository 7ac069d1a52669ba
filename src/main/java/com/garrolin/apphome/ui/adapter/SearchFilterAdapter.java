/*
 * Shows SortParams classify names as multi-select filter chips. It keeps the chosen classify ids
 * in a list that toggleSelected flips and that convert reads to mark each chip.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter extends BaseAdapter<SortParams, SearchFilterAdapter.ViewHolder> {

    /**
     * Holds each selected classify id at most once, since toggleSelected removes an id that is
     * already present instead of adding it again.
     */
    private List<String> selectedIds;

    public SearchFilterAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_filter);
        selectedIds = new ArrayList<>();
    }

    public void toggleSelected(String classifyId) {
        // Toggling the same id twice returns the list to its prior contents; for example, []
        // becomes ["3"] and then [] again.
        if (selectedIds.contains(classifyId)) selectedIds.remove(classifyId);
        else selectedIds.add(classifyId);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, SortParams item) {
        helper.tvType.setText(item.getClassifyName());
        helper.tvType.setSelected(selectedIds.contains(item.getClassifyId()));
        if (isNight) {
            helper.tvType.setBackgroundResource(R.drawable.home_search_filter_night_selector);
        } else {
            helper.tvType.setBackgroundResource(R.drawable.home_search_filter_day_selector);
        }
    }

    public List<String> getSelectedIds() {
        // Returns the live field rather than a copy, so changes made by the caller alter which
        // chips show as selected at the next bind.
        return selectedIds;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_type)
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
