/*
 * Loads pages of followed users and follows or unfollows a user, passing each outcome to the view.
 * The follow and unfollow callbacks echo the list position and the user id as a string so the view
 * can update that row. Their error paths give the view a fixed message in place of the throwable.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.UserFollowContract;
import com.garrolin.rb.community.ui.model.UserFollowModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class UserFollowPresenter extends BaseRxPresenter<UserFollowContract.IView, UserFollowContract.IModel> {
    public UserFollowPresenter(UserFollowContract.IView view, UserFollowContract.IModel iModel) {
        super(view, iModel);
    }

    public UserFollowPresenter(UserFollowContract.IView view) {
        this(view, new UserFollowModel());
    }

    /**
     * When the result or its list is null, the page is dropped with no view callback.
     */
    public void getFollows(int guideId, int page) {
        getModel().getFollows(guideId, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    if (listResult != null && listResult.getList() != null) {
                        getView().onResult(listResult.getList());
                    }
                }, throwable -> getView().onError(throwable));

    }

    /**
     * Only cmUserId goes to the model, and position is just echoed back. On failure the throwable
     * is discarded, and the view gets the fixed text together with the id.
     */
    public void removeFollow(int cmUserId, int position) {
        getModel().removeFollow(cmUserId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onRemoveFollow(position, String.valueOf(cmUserId));
                    }
                }, throwable -> getView().onRemoveFollowError("取消关注失败", String.valueOf(cmUserId)));
    }

    public void follow(int cmUserId, int position) {
        getModel().follow(cmUserId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onFollowSucc(position, String.valueOf(cmUserId));
                    }
                }, throwable -> getView().onFollowError("关注失败", String.valueOf(cmUserId)));
    }
}
