/*
 * Fetches one page of NovelFrame items for a user from the model and hands the list to the view,
 * routing failures to onError. The one-argument constructor supplies a UserShellModel.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.contract.UserShellContract;
import com.garrolin.rb.community.ui.model.UserShellModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class UserShellPresenter extends BaseRxPresenter<UserShellContract.IView, UserShellContract.IModel> {
    public UserShellPresenter(UserShellContract.IView view, UserShellContract.IModel iModel) {
        super(view, iModel);
    }

    public UserShellPresenter(UserShellContract.IView view) {
        this(view, new UserShellModel());
    }

    /**
     * The parameters come as page first, then userId, the reverse of getUserBlog and getFollows.
     * Swapping them still compiles, because both are int.
     */
    public void getUserShell(int page, int userId) {
        getModel().getUserShell(page, userId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<NovelFrame>>() {
                    @Override
                    public void accept(ListResult<NovelFrame> listResult) throws Exception {
                        // A null list is ignored without any callback, so the view sees neither a
                        // result nor an error.
                        if (listResult != null && listResult.getList() != null) {
                            getView().onNovelResult(listResult.getList());
                        }
                    }
                }, throwable -> getView().onError(throwable));
    }
}
