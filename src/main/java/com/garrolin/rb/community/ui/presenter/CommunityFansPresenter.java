/*
 * Loads a paged list of fans and lets the view follow or unfollow an entry, each through one model
 * call subscribed after the base lifecycle and scheduler transformers. The index argument of
 * follow and removeFollow is not sent to the model. It is returned to the view on success to
 * locate the row. Follow errors reach the view as fixed messages instead of the throwable.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.CommunityFansContract;
import com.garrolin.rb.community.ui.model.CommunityFansModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class CommunityFansPresenter extends BaseRxPresenter<CommunityFansContract.IView, CommunityFansContract.IModel> {

    public CommunityFansPresenter(CommunityFansContract.IView view, CommunityFansContract.IModel model) {
        super(view, model);
    }

    public CommunityFansPresenter(CommunityFansContract.IView view) {
        this(view, new CommunityFansModel());
    }

    public void getFans(int page, int size) {
        getModel().getFans(page, size)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // Both the result and its list must be non-null for onResult to fire. A
                    // missing list produces no callback at all, not onError.
                    if (listResult != null && listResult.getList() != null) {
                        getView().onResult(listResult.getList());
                    }
                }, throwable -> getView().onError(throwable));
    }

    public void follow(int objectId, int index) {
        // On failure the throwable is dropped and a fixed message is sent instead, so the cause is
        // not visible to the view.
        getModel().follow(objectId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onFollowSucc(index);
                    }
                }, throwable -> getView().onFollowError("关注失败"));
    }

    public void removeFollow(int objectId, int index) {
        getModel().removeFollow(objectId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onRemoveFollow(index);
                    }
                }, throwable -> getView().onRemoveFollowError("取消关注失败"));
    }
}
