/*
 * Wires the home view to a model, using a new HomeModel when none is given; no requests are
 * defined here beyond the two constructors.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.ui.contract.HomeContract;
import com.garrolin.rb.ui.model.HomeModel;

public class HomePresenter extends BaseRxPresenter<HomeContract.IView, HomeContract.IModel> {

    public HomePresenter(HomeContract.IView view, HomeContract.IModel model) {
        super(view, model);
    }

    public HomePresenter(HomeContract.IView view) {
        this(view, new HomeModel());
    }

}
