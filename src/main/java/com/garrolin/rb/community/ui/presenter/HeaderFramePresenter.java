/*
 * Lists the frames to choose from, saves a profile change and loads a user page. Each call is one
 * model request run through the base lifecycle and scheduler transformers. The outcome goes to the
 * view's matching success or error method.
 */
package com.garrolin.rb.community.ui.presenter;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.HeaderFrameContract;
import com.garrolin.rb.community.ui.model.HeaderFrameModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HeaderFramePresenter extends BaseRxPresenter<HeaderFrameContract.IView, HeaderFrameContract.IModel> {

    public HeaderFramePresenter(HeaderFrameContract.IView view, HeaderFrameContract.IModel model) {
        super(view, model);
    }

    public HeaderFramePresenter(HeaderFrameContract.IView view) {
        this(view, new HeaderFrameModel());
    }

    public void getFrames() {
        getModel().getFrames()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // A missing list is replaced with an empty ArrayList, so on success the view
                    // never receives a null list. listResult itself is not checked for null.
                    if (listResult.getList() != null) {
                        getView().onListResult(listResult.getList());
                    } else {
                        getView().onListResult(new ArrayList<>());
                    }
                }, throwable -> getView().onListError());
    }

    /**
     * This is the same update request as EditPresenter.editUser, written with lambdas. The message
     * passed on failure may be null.
     */
    public void editUser(String head, int headId, String nick, String birthday, String signTxt, int gender) {
        getModel().updateUser(head, headId, nick, birthday, signTxt, gender)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(nullResult -> getView().onEditSucc(), throwable -> getView().onEditFailed(throwable.getMessage()));
    }

    public void getUserPage(String userId) {
        // TextUtils.isEmpty treats both null and "" as empty. In either case no request is made
        // and the view gets no callback.
        if (TextUtils.isEmpty(userId)) return;
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        getView().onUserPage(userPage);
                    }
                }, throwable -> getView().onUserError());
    }
}
