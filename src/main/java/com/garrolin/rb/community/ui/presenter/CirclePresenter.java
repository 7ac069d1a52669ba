/*
 * Backs a circle page: it loads the circle's detail and its paged blog list, toggles likes on
 * listed blogs, and follows or unfollows the circle. It also shares, deletes and reports blogs.
 * Every request is a single model call bound to the view lifecycle and run on the base schedulers,
 * with the outcome routed to a view callback. Like and unlike share one model request, as do
 * follow and unfollow; the presenter tells them apart only by the callback or boolean it gives the
 * view. Row positions are echoed back so the view can update the list item.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.community.ui.contract.CircleContract;
import com.garrolin.rb.community.ui.model.CircleModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class CirclePresenter extends BaseRxPresenter<CircleContract.IView, CircleContract.IModel> {
    /**
     * Takes the model explicitly; the one-argument constructor supplies CircleModel.
     */
    public CirclePresenter(CircleContract.IView view, CircleContract.IModel model) {
        super(view, model);
    }

    public CirclePresenter(CircleContract.IView view) {
        this(view, new CircleModel());
    }

    /**
     * The circle detail goes to onResult as received; errors go to onError.
     */
    public void getCircle(String tagId) {
        getModel().getCircle(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<CircleDetail>() {
                    @Override
                    public void accept(CircleDetail circleDetail) throws Exception {
                        getView().onResult(circleDetail);
                    }
                }, e -> getView().onError());
    }

    /**
     * levelId, page and pageSize pass straight through. isHot becomes 3 when true and 2 when
     * false, and isLoad is only echoed to onListResult.
     */
    public void getBlog(String tagId, int levelId, int page, int pageSize, boolean isHot, boolean isLoad) {
        getModel().getBlog(tagId, levelId, page, pageSize, isHot ? 3 : 2)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<Blog>>() {
                    @Override
                    public void accept(ListResult<Blog> blogRecord) throws Exception {
                        getView().onListResult(blogRecord.getList(), isLoad);
                    }
                }, e -> getView().onListError());
    }

    /**
     * 博客点赞
     *
     * @param blogId
     * @param position
     */
    public void likeBlog(final int blogId, final int position) {
        // Blog likes use level "1". The blog id is turned into a String for both the success and
        // error callbacks, and true marks this as a like.
        getModel().likeComment(blogId, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc(position, String.valueOf(blogId), true);
                    }
                }, e -> getView().onLikeError(e, String.valueOf(blogId)));
    }

    /**
     * 博客取消点赞
     *
     * @param blogId
     * @param position
     */
    public void dislikeBlog(final int blogId, final int position) {
        // Sends the same request as likeBlog; only the false passed to onLikeBlogSucc marks it as
        // an unlike.
        getModel().likeComment(blogId, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc(position, String.valueOf(blogId), false);
                    }
                }, e -> getView().onLikeError(e, String.valueOf(blogId)));
    }

    /**
     * 关注圈子
     *
     * @param tagId
     */
    public void follow(String tagId) {
        // A failed follow both signals onFollowError and shows a fixed failure message.
        getModel().follow(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onFollowSucc();
                    }
                }, e -> {
                    getView().onFollowError();
                    getView().showMessage("关注失败！");
                });
    }

    /**
     * 取消关注圈子
     *
     * @param tagId
     */
    public void removeFollow(String tagId) {
        // Uses the same model follow call as follow; success and failure go to the remove
        // callbacks instead.
        getModel().follow(tagId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onRemoveSucc();
                    }
                }, e -> {
                    getView().onRemoveError();
                    getView().showMessage("取消关注失败！");
                });
    }

    /**
     * 分享
     *
     * @param blogId
     * @param position
     */
    public void share(String blogId, final int position) {
        // Share errors are swallowed; position only comes back through onShareSucc.
        getModel().share(blogId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onShareSucc(position);
                    }
                }, e -> { });
    }

    /**
     * 删除博客
     *
     * @param blogId
     * @param position
     */
    public void deleteBlog(int blogId, int position) {
        // Deletes the blog through the comment delete request with fixed 1 and 0, as
        // BlogDetailPresenter.deleteBlog does, and echoes position to onDeleteBlogSucc.
        getModel().deleteComment(blogId, 1, 0)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(d -> getView().onDeleteBlogSucc(position), e -> getView().onDeleteError(e));
    }

    /**
     * The ids and reason code go straight to the model; the view learns only success or the error.
     */
    public void report(int targetUserId, int targetBlogId, int targetReplyId, int reason) {
        getModel().report(targetUserId, targetBlogId, targetReplyId, reason)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onReportSucc();
                    }
                }, e -> getView().onReportError(e));
    }
}
