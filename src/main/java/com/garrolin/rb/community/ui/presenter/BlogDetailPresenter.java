/*
 * Drives a blog detail screen: it loads the blog with its first page of comments, pages through
 * comments and replies, and posts comments. It also sends like, share, delete, pin, report and
 * ban-check requests. Every method builds an Rx chain from one model call, binds it to the view
 * lifecycle, applies the base schedulers, and reports success or failure through a view callback
 * named for the action. The presenter keeps no fields of its own; positions and beans passed in
 * are handed back to the view so it can update the right row.
 */
package com.garrolin.rb.community.ui.presenter;

import android.util.Log;

import com.garrolin.rb.community.component.BanResult;
import com.garrolin.rb.community.server.entity.CommentResult;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.community.ui.contract.BlogDetailContract;
import com.garrolin.rb.community.ui.model.BlogDetailModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

/**
 * Describe：博客详情的Presenter
 */
public class BlogDetailPresenter extends BaseRxPresenter<BlogDetailContract.IView, BlogDetailContract.IModel> {
    /**
     * Takes the model explicitly; the one-argument constructor supplies BlogDetailModel.
     */
    public BlogDetailPresenter(BlogDetailContract.IView view, BlogDetailContract.IModel model) {
        super(view, model);
    }

    public BlogDetailPresenter(BlogDetailContract.IView view) {
        this(view, new BlogDetailModel());
    }

    /**
     * 详情页获取详情和评论
     *
     * @param blogId   博客id
     * @param page     页码
     * @param isHot    是否最热
     * @param useKey   是否携带id和签名
     * @param idOrKey  id/key
     * @param sign     签名
     */
    public void getBlogDetail(int blogId, int page, boolean isHot, boolean useKey, String idOrKey, String sign) {
        // useKey picks the request form: either the id/key string with its signature, or the
        // numeric blogId. Both paths handle the result the same way.
        if (useKey) {
            // isHot becomes the integer the model receives: true sends 3, false sends 2.
            getModel().blogDetail(idOrKey, sign, isHot ? 3 : 2, page)
                    .compose(bindToLifecycle())
                    .compose(applyScheduler())
                    .subscribe(d -> {
                        // Only page 1 refreshes the blog body; later pages feed just the comment
                        // list. For example, page 2 skips onBlogDetail and calls only onComments,
                        // and only when the list is present.
                        if (page == 1) {
                            getView().onBlogDetail(d);
                        }
                        if (d != null&&d.getList()!=null) {
                            // The flag is fixed to false here, whereas getComment forwards its own
                            // isLoad argument.
                            getView().onComments(d.getList(), false);
                        }
                    }, e -> {
                        // Error routing follows the page. A page 1 failure means the detail itself
                        // failed, so onDetailError is called; a failure on a later page only fails
                        // the comment list.
                        if (page == 1) {
                            getView().onDetailError();
                        }else {
                            getView().onCommentsError();
                        }
                    });
        } else {
            getModel().blogDetail(blogId, isHot ? 3 : 2, page)
                    .compose(bindToLifecycle())
                    .compose(applyScheduler())
                    .subscribe(d -> {
                        if (page == 1) {
                            getView().onBlogDetail(d);
                        }
                        if (d != null&&d.getList()!=null) {
                            getView().onComments(d.getList(), false);
                        }
                    }, e -> {
                        if (page == 1) {
                            getView().onDetailError();
                        }else {
                            getView().onCommentsError();
                        }
                        // Only this branch also logs the error message under TAG.
                        Log.e(TAG, "format = " + e.getMessage());
                    });
        }
    }

    /**
     * 获取评论
     *
     * @param blogId   博客id
     * @param page     页码
     * @param hotIsNew 是否最热
     */
    public void getComment(int blogId, int page, boolean hotIsNew, boolean isLoad) {
        // Pages comments without reloading the blog body. hotIsNew maps to 3 or 2 exactly as isHot
        // does in getBlogDetail, and isLoad passes to onComments untouched.
        getModel().getComment(blogId, hotIsNew ? 3 : 2, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<BlogComment>>() {
                    @Override
                    public void accept(ListResult<BlogComment> data) throws Exception {
                        if (data != null&&data.getList()!=null) {
                            getView().onComments(data.getList(), isLoad);
                        }
                    }
                }, e -> {getView().onCommentsError();});
    }

    /**
     * Loads a page of replies under the root comment rootId. parentPosition and position are not
     * sent to the server; they are only echoed to onExpand so the view can place the replies.
     */
    public void getReply(int rootId, int page, int parentPosition, int position) {
        getModel().getReply(rootId, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    if (result != null&&result.getList()!=null) {
                        getView().onExpand(result.getList(), parentPosition, position);
                    }
                }, e -> getView().onCommentsError());
    }

    /**
     * Works like getReply but is keyed by a reply id through getReplyByPage. Both methods share
     * onExpand and onCommentsError.
     */
    public void getReplyByPage(int replyId, int page, int parentPosition, int position) {
        getModel().getReplyByPage(replyId, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    if (result != null&&result.getList()!=null) {
                        getView().onExpand(result.getList(), parentPosition, position);
                    }
                }, e -> getView().onCommentsError());
    }

    /**
     * 评论博客
     *
     * @param parentId  父id
     * @param content   内容
     * @param replyUser 回复用户
     * @param item      评论信息
     */
    public void comment(String content, int parentId, String replyUser, UploadItem item, final int parentPosition) {
        // The attached item is sent to the model along with the text. On success, only a non-null
        // reply payload is added to the view at parentPosition. Errors surface as the exception's
        // message through showMessage rather than a dedicated callback.
        getModel().comment(content, parentId, replyUser, item)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<CommentResult>() {
                    @Override
                    public void accept(CommentResult result) throws Exception {
                        if (result.getReplyData() != null) {
                            getView().onAddComment(result.getReplyData(), parentPosition);
                        }
                    }
                }, e -> getView().showMessage(e.getMessage()));
    }

    /**
     * 博客点赞
     *
     * @param blogId 博客id
     */
    public void likeBlog(int blogId) {
        // Blog likes send level "1" on the shared like request; comment likes send "2" or "3".
        getModel().likeComment(blogId, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc();
                    }
                }, e -> getView().onLikeError(e));
    }
    /**
     * 博客取消点赞
     *
     * @param id 博客id
     */
    public void removeLike(int id){
        // Sends exactly the request likeBlog sends. Only the callbacks differ, onRemoveLike and
        // onRemoveFailed, so the view knows which action it asked for.
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onRemoveLike();
                    }
                }, e -> getView().onRemoveFailed(e));
    }

    /**
     * 评论点赞
     *
     * @param id            评论id
     * @param parentPosition   外层点击位置
     * @param isComment     true for a comment (level "2"), false for a reply to one (level "3")
     */
    public void likeComment(int id, int parentPosition, boolean isComment) {
        // Like and dislike send the same request, with the target's level; the server toggles the
        // like. The view can only tell them apart by the boolean given to onLikeComment.
        getModel().likeComment(id, isComment ? "2" : "3")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        // The id is converted to a String before it reaches the view, and the
                        // error path uses the same conversion.
                        getView().onLikeComment(parentPosition, true, String.valueOf(id));
                    }
                }, e -> getView().onLikeCommentError(e, parentPosition, String.valueOf(id)));
    }

    /**
     * 评论点踩
     *
     * @param id            评论id
     * @param parentPosition   外层点击位置
     * @param isComment     true for a comment (level "2"), false for a reply to one (level "3")
     */
    public void dislikeComment(int id, int parentPosition, boolean isComment) {
        // Same request as likeComment; the false passed to onLikeComment marks the outcome as a
        // dislike.
        getModel().likeComment(id, isComment ? "2" : "3")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeComment(parentPosition, false, String.valueOf(id));
                    }
                }, e -> getView().onLikeCommentError(e, parentPosition, String.valueOf(id)));
    }

    /**
     * 分享
     *
     * @param id   博客id
     * @param type 分享类型
     */
    public void share(String id, final int type) {
        // type is not sent to the server; it only comes back in onShareSucc. Errors are swallowed,
        // so a failed share produces no view callback.
        getModel().share(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onShareSucc(type);
                    }
                }, e -> { });
    }

    /**
     * 删除评论
     * @param blogId            博客id
     * @param position       评论被点击的位置
     */
    public void deleteComment(int blogId, int parentPosition, int position, BlogComment bean){
        // parentPosition and position are sent to the model and also echoed back with bean to
        // onDeleteSucc. The callback takes position first, the reverse of the request order.
        getModel().deleteComment(blogId,parentPosition,position)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult d) throws Exception {
                        getView().onDeleteSucc(position,parentPosition,bean);
                    }
                },e->{getView().onDeleteError(e);});
    }
    /**
     * 删除博客
     * @param blogId            博客id
     */
    public void deleteBlog(int blogId){
        // Blog deletion reuses the comment delete request with fixed 1 and 0 in the two position
        // slots, and reports success through onDeleteBlogSucc instead.
        getModel().deleteComment(blogId,1,0)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult d) throws Exception {
                        getView().onDeleteBlogSucc();
                    }
                },e->{getView().onDeleteError(e);});
    }

    /**
     * Pins an item through setTop(blogId). position and bean are only echoed to onTopSucc;
     * removeTop mirrors this with onRemoveTopSucc and onRemoveTopFail.
     */
    public void setTop(int blogId,int position,BlogComment bean){
        getModel().setTop(blogId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult d) throws Exception {
                        getView().onTopSucc(position,bean);
                    }
                },e->{getView().onTopFail(e);});
    }

    public void removeTop(int blogId,int position){
        getModel().removeTop(blogId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(d->{getView().onRemoveTopSucc(position);},e->{getView().onRemoveTopFail(e);});
    }
    /**
     * The three target ids and the reason code go straight to the model; the view learns only
     * success or error.
     */
    public void report(int targetUserId,int targetBlogId,int targetReplyId,int reason){
        getModel().report(targetUserId,targetBlogId,targetReplyId,reason)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onReportSucc();
                    }
                },e->{getView().onReportError(e);});
    }
    /**
     * Asks the model about toId and forwards result.isBan() to onCommentBan. Errors are ignored,
     * so the view keeps whatever state it had.
     */
    public void isBan(String toId){
        getModel().isBan(toId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<BanResult>() {
                    @Override
                    public void accept(BanResult result) throws Exception {
                        getView().onCommentBan(result.isBan());
                    }
                },e->{ });
    }
}
