package com.garrolin.rb.libbase.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Adapter with several row layouts: getItemType names the type of a data position, createHolder
 * builds the holder of a type (getItemView inflates its layout), bindView fills a row.
 */
public abstract class BaseMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseMultiAdapter(Context context) {
        super(0);
        this.mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(VH helper, T item) {
        bindView(helper, item);
    }

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);

    protected abstract void bindView(VH holder, T item);

    /**
     * Removes the item at a data position.
     */
    public void removeData(int position) {
        remove(position);
    }

    /**
     * Removes the given items (e.g. a floor and its replies, the first at a data position).
     */
    public void removeDatas(int position, List<T> items) {
        getData().removeAll(items);
        notifyDataSetChanged();
    }

    /**
     * Removes every item.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
