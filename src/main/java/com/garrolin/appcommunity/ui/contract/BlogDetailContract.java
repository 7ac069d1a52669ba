/*
 * Defines the view and model sides of a blog detail screen. The model has one call per server
 * action, each returning an l of a result type, and the view has a success callback and, for most
 * actions, an error callback. The detail and comments are paged by page and rows, and replies by
 * page. Comment callbacks carry list positions so a single row can change. Actions cover liking,
 * commenting with optional voice and image, deleting, pinning, reporting, sharing and a ban check.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.BlogComment;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface BlogDetailContract {
    interface IView extends IBaseView {
        void onBlogDetail(BlogDetail detail);
        void onDetailError(Throwable throwable);
        void onLikeBlogSucc();
        void onRemoveLike();
        void onLikeError(Throwable throwable);
        void onComments(List<BlogComment> result, boolean isLoadMore);
        void onCommentsError(Throwable throwable);
        void onAddComment(BlogComment comment, int position);
        /**
         * isAdd tells whether the like at that position was added or removed.
         */
        void onLikeComment(int position, boolean isAdd, String msg);
        void onLikeCommentError(Throwable throwable, int position, String msg);
        void onDeleteError(Throwable throwable);
        void onDeleteSucc(int commentId, int bPos, BlogComment comment);
        void onDeleteBlogSucc();
        void onExpand(List<BlogComment> result, int position, int replySize);
        void onTopSucc(int blogId, BlogComment comment, List<BlogComment> result);
        void onTopFail(Throwable throwable);
        void onRemoveTopSucc(int blogId);
        void onRemoveTopFail(Throwable throwable);
        void onRemoveFailed(Throwable throwable);
        void onCommentBan(boolean state);
        void onReportSucc();
        void onReportError(Throwable throwable);
        void onShareSucc(int shareCount);
        void showMessage(String msg);
    }

    interface IModel extends IBaseModel {
        l<BlogDetail> blogDetail(int blogId, int page, int rows);
        /**
         * This form keys the lookup by a String id plus a type string instead of an int id.
         */
        l<BlogDetail> blogDetail(String blogId, String type, int page, int rows);
        l<NullResult> deleteComment(int commentId, int userId, int accountId);
        l<BanResult> isBan(String userId);
        l<NullResult> likeComment(int commentId, int userId);
        l<NullResult> removeTop(int id);
        l<NullResult> setTop(int id);
        l<ListResult<BlogComment>> getComment(int blogId, int page, int rows);
        l<ListResult<BlogComment>> getReply(int commentId, int page);
        l<ListResult<BlogComment>> getReplyByPage(int commentId, int page);
        l<NullResult> report(int blogId, int type, int userId, int accountId);
        l<NullResult> share(int id);
        /**
         * A comment carries text, a voice string and one UploadItem image along with the blog id.
         */
        l<CommentResult> comment(String content, int blogId, String voice, UploadItem imgItem);
    }
}
