package com.garrolin.rb.libbase.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Single-layout list adapter: rows are holders of type VH inflated from the layout given to the
 * constructor, and bindView fills one row.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseAdapter(Context context, int layoutId) {
        super(layoutId);
        // Available to bindView and to the subclasses' own methods before any row exists.
        this.mContext = context;
    }

    @Override
    protected void convert(VH helper, T item) {
        bindView(helper, item);
    }

    protected abstract void bindView(VH holder, T data);

    /**
     * Removes the item at a data position.
     */
    public void removeData(int position) {
        remove(position);
    }

    /**
     * Removes every item.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
