/*
 * Handles a user's blog list: it loads pages and sends per-entry actions to the model, then
 * reports each outcome to a matching view callback. Every request goes through the base class's
 * bindToLifecycle and applyScheduler transformers before it is subscribed. The index or position
 * argument is never given to the model. It is only echoed back so the view can update that entry
 * in place, and blog ids come back as strings.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.UserBlogContract;
import com.garrolin.rb.community.ui.model.UserBlogModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class UserBlogPresenter extends BaseRxPresenter<UserBlogContract.IView, UserBlogContract.IModel> {
    public UserBlogPresenter(UserBlogContract.IView view, UserBlogContract.IModel iModel) {
        super(view, iModel);
    }

    public UserBlogPresenter(UserBlogContract.IView view) {
        this(view, new UserBlogModel());
    }

    /**
     * The view is called only when the result and its list are both non-null. Otherwise the page
     * is dropped, and neither onResult nor onError runs.
     */
    public void getUserBlog(int userId, int page) {
        getModel().getUserBlog(userId, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(blogListResult -> {
                    if (blogListResult != null && blogListResult.getList() != null) {
                        getView().onResult(blogListResult.getList());
                    }
                }, throwable -> getView().onError(throwable));

    }

    /**
     * The boolean given to onLikeBlogSucc, true here, is the only thing that tells this result
     * apart from dislikeBlog's, which passes false.
     */
    public void likeBlog(int blogId, int index) {
        getModel().likeComment(blogId, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeBlogSucc(index, String.valueOf(blogId), true);
                    }
                }, throwable -> getView().onLikeError(throwable, String.valueOf(blogId)));
    }

    public void dislikeBlog(int blogId, int index) {
        getModel().likeComment(blogId, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeBlogSucc(index, String.valueOf(blogId), false);
                    }
                }, throwable -> getView().onLikeError(throwable, String.valueOf(blogId)));
    }

    /**
     * Errors go to an empty handler, so a failed share produces no view callback at all.
     */
    public void share(String blogId, int position) {
        getModel().share(blogId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onShareSucc(position);
                    }
                }, throwable -> {
                });
    }

    /**
     * Besides the blog id, deleteComment gets the fixed arguments 1 and 0. Only the index comes
     * back, through onDeleteBlogSucc.
     */
    public void deleteBlog(int blogId, int index) {
        getModel().deleteComment(blogId, 1, 0)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onDeleteBlogSucc(index);
                    }
                }, throwable -> getView().onDeleteError(throwable));
    }

    /**
     * All four ints go to the model unchanged. onReportSucc carries no data, so the caller must
     * remember which object was reported.
     */
    public void report(int type, int objId, int objType, int reason) {
        getModel().report(type, objId, objType, reason)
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
