package com.garrolin.rb.libbase.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-layout adapter whose rows can be updated in part: bindView gets null payloads for a full
 * bind and the notifyItemChanged payloads for a partial one.
 */
public abstract class BasePayloadAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BasePayloadAdapter(Context context, int layoutId) {
        super(layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(VH helper, T item) {
        bindView(helper, item, null);
    }

    @Override
    protected void convertPayloads(VH helper, T item, List<Object> payloads) {
        bindView(helper, item, payloads);
    }

    protected abstract void bindView(VH holder, T item, List<Object> payloads);

    /**
     * Removes the item at a data position.
     */
    public void removeData(int position) {
        remove(position);
    }
}
