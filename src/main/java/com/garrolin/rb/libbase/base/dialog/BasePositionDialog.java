package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.PositionPopupView;

/**
 * Popup placed where its layout puts it (option menus under a tapped row). Taps on its items go
 * to onItemClickListener as view ids.
 */
public abstract class BasePositionDialog extends PositionPopupView {
    protected OnItemClickListener onItemClickListener;

    public BasePositionDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        intView();
    }

    protected abstract int getLayoutId();

    protected abstract void intView();

    public interface OnItemClickListener {
        void onChildClick(int id);
    }
}
