package com.garrolin.rb.libbase.base.presenter;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

/**
 * Holds the view and model of a Gen-2 contract. The lifecycle hooks are called by the hosting
 * BasePresenterActivity or BasePresenterFragment.
 */
public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel> {
    protected final String TAG = getClass().getSimpleName();
    private final IV mView;
    private final IM mModel;

    public BasePresenter(IV view, IM model) {
        this.mView = view;
        this.mModel = model;
    }

    public IV getView() {
        return mView;
    }

    public IM getModel() {
        return mModel;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
