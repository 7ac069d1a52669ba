/*
 * Sends a post built as a PublishRequest to the model and tells the view whether it went through.
 * On success the view gets the result's isFoul flag. On failure it gets onPublishFailed followed
 * by the error message through showMessage.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.request.PublishRequest;
import com.garrolin.rb.community.ui.contract.PublishContract;
import com.garrolin.rb.community.ui.model.PublishModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class PublishPresenter extends BaseRxPresenter<PublishContract.IView, PublishContract.IModel> {
    public PublishPresenter(PublishContract.IView view, PublishContract.IModel model) {
        super(view, model);
    }

    public PublishPresenter(PublishContract.IView view) {
        this(view, new PublishModel());
    }

    public void publish(PublishRequest request) {
        getModel().publish(request)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(postResult -> getView().onPublishSucc(postResult.isFoul()), throwable -> {
                    getView().onPublishFailed();
                    getView().showMessage(throwable.getMessage());
                });
    }
}
