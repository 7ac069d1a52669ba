/*
 * Presenter for the community follow page that only wires a view to a model through the base class
 * and adds no requests of its own.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.CommunityFollowContract;
import com.garrolin.rb.community.ui.model.CommunityFollowModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

/**
 * 社区——关注
 */
public class CommunityFollowPresenter extends BaseRxPresenter<CommunityFollowContract.IView, CommunityFollowContract.IModel> {
    public CommunityFollowPresenter(CommunityFollowContract.IView view, CommunityFollowContract.IModel model) {
        super(view, model);
    }

    /**
     * Without an explicit model it creates a fresh CommunityFollowModel.
     */
    public CommunityFollowPresenter(CommunityFollowContract.IView view) {
        this(view, new CommunityFollowModel());
    }
}
