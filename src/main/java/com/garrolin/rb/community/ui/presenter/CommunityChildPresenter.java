/*
 * Drives a community channel page: each public method sends one request through the model's
 * reactive calls and reports the outcome to the view. Every chain goes through the base class's
 * bindToLifecycle and applyScheduler transformers before it is subscribed, so results arrive in
 * the success or error callback rather than as return values. The int index argument of the like,
 * unlike, share and delete methods is never sent to the model. It is handed back to the view on
 * success so the caller can find the list item to update. The methods share no state beyond the
 * view and model held by the base class.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.CommunityChildContract;
import com.garrolin.rb.community.ui.model.CommunityChildModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

/**
 * 社区子页面
 */
public class CommunityChildPresenter extends BaseRxPresenter<CommunityChildContract.IView, CommunityChildContract.IModel> {
    public CommunityChildPresenter(CommunityChildContract.IView view, CommunityChildContract.IModel model) {
        super(view, model);
    }

    /**
     * Convenience constructor that pairs the view with a new CommunityChildModel, so each
     * presenter built this way gets its own model instance.
     */
    public CommunityChildPresenter(CommunityChildContract.IView view) {
        this(view, new CommunityChildModel());
    }

    // 分类动态
    public void getChannelBlog(int id, int page, String type) {
        getModel().getBlog(id, page, type)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(blogResult -> {
                    // A null result is skipped, and the view then gets neither callback. Otherwise
                    // all three lists are forwarded together in one call.
                    if (blogResult != null) {
                        getView().onBlogResult(blogResult.getList(), blogResult.getRecomList(), blogResult.getSortList());
                    }
                }, throwable -> getView().onBlogError(throwable));
    }


    // 社区点赞
    public void likeBlog(int id, int index) {
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // The id is converted to a string for the view, e.g. id 42 becomes "42",
                        // and true marks this as a like.
                        getView().onLikeBlogSucc(index, String.valueOf(id), true);
                    }
                }, throwable -> getView().onLikeError(throwable, String.valueOf(id)));
    }

    // 帖子取消点赞
    public void dislikeBlog(int id, int index) {
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // This is the same callback as likeBlog's but with false, so the view
                        // tells an unlike from a like by this flag alone.
                        getView().onLikeBlogSucc(index, String.valueOf(id), false);
                    }
                }, throwable -> getView().onLikeError(throwable, String.valueOf(id)));
    }

    // 动态分享
    public void share(String id, int index) {
        // Failures fall into the empty error handler below, so the view only ever hears about a
        // successful share.
        getModel().share(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onShareSucc(index);
                    }
                }, throwable -> {
                });
    }

    // 动态删除
    public void deleteBlog(int id, int index) {
        // Fixed values 1 and 0 are sent alongside the id. On success only the list position goes
        // back to the view.
        getModel().deleteComment(id, 1, 0)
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
     * The outcome is surfaced through onReportSucc or onReportError, and no list position is
     * passed back.
     */
    public void report(int userId, int type, int category, int objectId) {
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
