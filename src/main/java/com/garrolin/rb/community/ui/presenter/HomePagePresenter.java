/*
 * Loads a user's home page, choosing between the author and regular user endpoints, and lets the
 * viewer follow, unfollow or report that user. Each action is one model request passed through the
 * base lifecycle and scheduler transformers and answered through a matching view callback. Ids
 * here are strings, unlike the int ids used by the community list presenters.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.HomePageContract;
import com.garrolin.rb.community.ui.model.HomePageModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class HomePagePresenter extends BaseRxPresenter<HomePageContract.IView, HomePageContract.IModel> {
    public HomePagePresenter(HomePageContract.IView view, HomePageContract.IModel model) {
        super(view, model);
    }

    public HomePagePresenter(HomePageContract.IView view) {
        this(view, new HomePageModel());
    }

    public void getUserPage(String userId, boolean isAuthor) {
        // isAuthor picks the model call: true loads the author page and false the ordinary user
        // page. Both paths feed the same onUserPage and onUserError callbacks, so the view cannot
        // tell which source answered.
        if (isAuthor) {
            getModel().getAuthorPage(userId)
                    .compose(bindToLifecycle())
                    .compose(applyScheduler())
                    .subscribe(userPage -> {
                        getView().onUserPage(userPage);
                    }, throwable -> getView().onUserError());
        } else {
            getModel().getUserPage(userId)
                    .compose(bindToLifecycle())
                    .compose(applyScheduler())
                    .subscribe(userPage -> {
                        getView().onUserPage(userPage);
                    }, throwable -> getView().onUserError());
        }
    }

    public void follow(String objectId) {
        getModel().follow(objectId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // The emitted value is ignored, and only the fact of success reaches the view.
                    getView().onFollowSucc();
                }, throwable -> getView().onFollowError(throwable.getMessage()));
    }

    public void removeFollow(String objectId) {
        getModel().removeFollow(objectId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // Failure sends a fixed message instead of the throwable's text, unlike follow
                    // above, which passes getMessage.
                    getView().onRemoveFollow();
                }, throwable -> getView().onRemoveFollowError("取消关注失败"));
    }

    /**
     * userId is a string here while type, category and objectId stay ints. All four go to the
     * model unchanged.
     */
    public void report(String userId, int type, int category, int objectId) {
        getModel().report(userId, type, category, objectId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onReportSucc();
                    }
                }, throwable -> getView().onReportError(throwable));
    }
}
