/*
 * Loads an author's works by author id and passes the list to the view, sending failures to
 * onNovelFailed. The one-argument constructor supplies a UserNovelModel.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.UserNovelContract;
import com.garrolin.rb.community.ui.model.UserNovelModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class UserNovelPresenter extends BaseRxPresenter<UserNovelContract.IView, UserNovelContract.IModel> {

    public UserNovelPresenter(UserNovelContract.IView view, UserNovelContract.IModel iModel) {
        super(view, iModel);
    }

    public UserNovelPresenter(UserNovelContract.IView view) {
        this(view, new UserNovelModel());
    }

    /**
     * No page number is sent, only the author id. A null list produces neither onNovelSucc nor
     * onNovelFailed.
     */
    public void getAuthorNovel(String authorId) {
        getModel().getAuthorWorks(authorId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(authorNovelListResult -> {
                    if (authorNovelListResult.getList() != null) {
                        getView().onNovelSucc(authorNovelListResult.getList());
                    }
                }, throwable -> getView().onNovelFailed(throwable));

    }
}
