/*
 * Drives a topic feed: it pages through posts for a tag and handles like, unlike, share, delete
 * and report on them. Each action is one model request passed through the base lifecycle and
 * scheduler transformers. The index argument is not sent to the model but returned on success so
 * the view can find the row to change. The isPull flag of getBlog is likewise only echoed back,
 * letting the view tell which kind of load produced the page.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.TagBlogContract;
import com.garrolin.rb.community.ui.model.TagBlogModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

/**
 * 话题动态
 */
public class TagBlogPresenter extends BaseRxPresenter<TagBlogContract.IView, TagBlogContract.IModel> {
    public TagBlogPresenter(TagBlogContract.IView view, TagBlogContract.IModel model) {
        super(view, model);
    }

    public TagBlogPresenter(TagBlogContract.IView view) {
        this(view, new TagBlogModel());
    }

    /**
     * sex and isHot are passed to the model with the paging values. isPull stays out of the
     * request and is captured by the success lambda.
     */
    public void getBlog(String tagId, int page, int size, int sex, boolean isHot, boolean isPull) {
        getModel().getBlog(tagId, page, size, sex, isHot)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // getList() is passed on as is, without the null checks CommunityFansPresenter
                    // makes, so the view must cope with a null list.
                    getView().onListResult(listResult.getList(), isPull);
                }, throwable -> getView().onListError(throwable));
    }

    // 帖子点赞
    public void likeBlog(int id, int index) {
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // The id becomes a string for the view, e.g. 7 becomes "7", and true marks
                        // the like case.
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
                        // false here is the only difference from likeBlog's callback.
                        getView().onLikeBlogSucc(index, String.valueOf(id), false);
                    }
                }, throwable -> getView().onLikeError(throwable, String.valueOf(id)));
    }

    // 帖子分享
    public void share(String id, int index) {
        // Share failures fall into an empty handler, so the view hears only about success.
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

    // 帖子删除
    public void deleteBlog(int id, int index) {
        // The id is sent with fixed values 1 and 0. On success only the list index goes back.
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
     * Results reach onReportSucc or onReportError, and no list position is returned.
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
