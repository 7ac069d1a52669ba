/*
 * Pairs a view and a model for a single blog post and its comments. Each model call returns an
 * RxJava Observable of a ServerResult. The view has one success or failure callback per outcome:
 * detail, comment pages, posting, likes, sharing, top pinning, deletion, reply expansion,
 * reporting and a ban check. Many callbacks carry a position, reply id, content type or source
 * type alongside the result, so the view can locate the affected item from the callback itself.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.component.BanResult;
import com.garrolin.rb.community.server.entity.CommentResult;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogDetailContract {
    public interface IView extends IBaseView {
        void onBlogDetail(BlogDetail blogDetail);

        void onDetailError();

        void onComments(List<BlogComment> comments, boolean hasMore);

        void onCommentsError();

        /**
         * Receives the new comment together with a blogContentType int, so one callback serves
         * more than one content type.
         */
        void onAddComment(BlogComment comment, int blogContentType);

        void onRemoveLike();

        void onLikeBlogSucc();

        void onLikeError(Throwable message);

        void onShareSucc(int position);

        /**
         * The success callback carries the reply id, the resulting like state and a message,
         * matching the fields of onLikeCommentError below.
         */
        void onLikeComment(int replyId, boolean isLike, String message);

        void onLikeCommentError(Throwable throwable, int replyId, String message);

        /**
         * The fromType passed back here and in onRemoveTopSucc tells the view which source the pin
         * request came from.
         */
        void onTopSucc(int fromType, BlogComment comment);

        void onTopFail(Throwable message);

        void onRemoveTopSucc(int fromType);

        void onRemoveTopFail(Throwable message);

        void onDeleteSucc(int position, int contentType, BlogComment comment);

        void onDeleteBlogSucc();

        /**
         * Delivers a batch of replies with the list position to expand at and the page size used
         * to fetch them.
         */
        void onExpand(List<BlogComment> comments, int position, int pageSize);

        void onDeleteError(Throwable throwable);

        void onRemoveFailed(Throwable message);

        void onReportSucc();

        void onReportError(Throwable message);

        void onCommentBan(boolean result);

        void showMessage(String message);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<BlogDetail>> blogDetail(String topicId, String userId, int pageNum, int pageSize);//动态详情

        /**
         * An overload keyed by an int topic id, with no user id; the other form takes both ids as
         * Strings.
         */
        Observable<ServerResult<BlogDetail>> blogDetail(int topicId, int pageNum, int pageSize);//动态详情

        Observable<ServerResult<ListResult<BlogComment>>> getComment(int topicId, int pageNum, int pageSize);//获取评论

        /**
         * The parent id ties the new comment to an existing one, and an UploadItem can be attached
         * as the image.
         */
        Observable<ServerResult<CommentResult>> comment(String topicId, int parentId, String content, UploadItem imagePath);//发表评论

        Observable<ServerResult<NullResult>> share(String topicId);//动态分享

        Observable<ServerResult<NullResult>> setTop(int topicId);//置顶

        Observable<ServerResult<NullResult>> removeTop(int topicId);//取消置顶

        /**
         * Takes the page size along with the topic and reply ids.
         */
        Observable<ServerResult<NullResult>> deleteComment(int topicId, int replyId, int pageSize);//删除评论

        Observable<ServerResult<ListResult<BlogComment>>> getReply(int key, int replyId);//获取回复

        Observable<ServerResult<ListResult<BlogComment>>> getReplyByPage(int key, int roomId);//分页获取评论回复

        Observable<ServerResult<NullResult>> likeComment(int targetId, String levelCode);//评论点赞

        Observable<ServerResult<NullResult>> report(int topicId, int reportType, int refId, int replyId);//举报

        /**
         * Yields a BanResult for the given token; on the view side, onCommentBan takes only a
         * boolean.
         */
        Observable<ServerResult<BanResult>> isBan(String token);
    }
}
