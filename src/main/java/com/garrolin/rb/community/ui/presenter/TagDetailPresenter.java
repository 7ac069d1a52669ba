/*
 * Loads the details of one tag and lets the user follow or unfollow it. Each request runs through
 * the base lifecycle and scheduler transformers. Failures call the view's error method and then
 * show a fixed message, while success calls only the success method.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.TagDetailContract;
import com.garrolin.rb.community.ui.model.TagDetailModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class TagDetailPresenter extends BaseRxPresenter<TagDetailContract.IView, TagDetailContract.IModel> {
    public TagDetailPresenter(TagDetailContract.IView view, TagDetailContract.IModel model) {
        super(view, model);
    }

    public TagDetailPresenter(TagDetailContract.IView view) {
        this(view, new TagDetailModel());
    }

    public void getTagDetail(String tagId) {
        getModel().getTagDetail(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(tagDetail -> {
                    // tagDetail is forwarded without a null check, and the error path tells the
                    // view nothing about the cause.
                    getView().onTagResult(tagDetail);
                }, throwable -> getView().onError());
    }

    public void follow(String tagId) {
        getModel().follow(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onFollowSucc();
                    }
                }, throwable -> {
                    // The error callback runs before showMessage, so the view updates its state
                    // before the message is shown.
                    getView().onFollowError();
                    getView().showMessage("关注失败！");
                });
    }

    public void removeFollow(String tagId) {
        getModel().follow(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onRemoveSucc();
                    }
                }, throwable -> {
                    // Same error order as follow: onRemoveError first, then a fixed message.
                    getView().onRemoveError();
                    getView().showMessage("取消关注失败！");
                });
    }
}
