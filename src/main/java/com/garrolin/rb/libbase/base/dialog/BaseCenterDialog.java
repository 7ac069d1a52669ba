/*
 * Base for centered XPopup dialogs: the layout id that subclasses give is returned as the popup's
 * implementation layout, and the layout is bound once the popup has added it. The hooks then run
 * from initPopupContent in the order view, listener, data.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup base that binds views before intView, initListener and initData run, like
 * BaseBottomDialog.
 */
public abstract class BaseCenterDialog extends CenterPopupView {
    /**
     * Cancel and confirm callback for the dialog's buttons; it stays null until a subclass or
     * caller assigns it.
     */
    protected OnCommonListener onCommonListener;

    public BaseCenterDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding comes after super has added the inner content, so the bound fields already hold
        // the layout's views when initPopupContent later calls the hooks.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        intView();
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void intView();

    public abstract void initData();

    public abstract void initListener();

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
