/*
 * Defines the view and model of a collection detail screen. The model returns each server call as
 * an l of its result. For comments it pages comments and replies, and posts, likes, pins, reports
 * and deletes them. For the collection itself it loads it with or without a user id, adds it to a
 * shelf, and likes, collects, shares, reports and deletes it. View callbacks report each outcome,
 * some with the list position or count to update.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.BlogComment;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface CollectionDetailContract {
    interface IView extends IBaseView {
        void onError(String msg);
        void onDetail(CollectionList collectionList);
        void onLike(int count);
        void onDislike(int position);
        void onCollect();
        void onCancelCollect();
        void onShareSucc();
        void onComments(List<BlogComment> result, boolean isLoadMore);
        void onCommentsError(Throwable throwable);
        void onAddComment(BlogComment comment, int position);
        void onLikeComment(int position, boolean isAdd, String msg);
        void onLikeCommentError(Throwable throwable, int position, String msg);
        void onShell(int count);
        /**
         * Reports the collection's like state as a boolean, unlike onLike, which reports a count.
         */
        void onCollectionLike(boolean isLike);
        void onTopSucc(int blogId, BlogComment comment, List<BlogComment> result);
        void onTopFail(Throwable throwable);
        void onRemoveTopSucc(int collectionId);
        void onRemoveTopFail(Throwable throwable);
        void onExpand(List<BlogComment> result, int position, int replySize);
        void onDeleteError(Throwable throwable);
        void onDeleteSucc(int commentId, int bPos, BlogComment comment);
        void onDelete();
        void onReportError(Throwable throwable);
        void onReportSucc();
    }

    interface IModel extends IBaseModel {
        l<CollectionList> getCollectionDetail(int collectionId);
        /**
         * This overload also passes a userId string with the collection id.
         */
        l<CollectionList> getCollectionDetail(int collectionId, String userId);
        l<NullResult> deleteComment(int commentId, int userId, int accountId);
        l<NullResult> likeComment(int commentId, int userId);
        l<NullResult> removeTop(int id);
        l<NullResult> setTop(int id);
        l<ListResult<BlogComment>> getComment(int blogId, int page, int rows);
        l<ListResult<BlogComment>> getReply(int commentId, int page);
        l<ListResult<BlogComment>> getReplyByPage(int commentId, int page);
        l<NullResult> report(int blogId, int type, int userId, int accountId);
        l<CommentResult> comment(String content, int blogId, String voice, UploadItem imgItem);
        /**
         * Needs both the collection id and the target shelf id.
         */
        l<NullResult> addShelf(int collectionId, int shelfId);
        /**
         * Both like calls take a type and target id alongside the collection id.
         */
        l<NullResult> like(int collectionId, int type, int targetId);
        l<NullResult> cancelLike(int collectionId, int type, int targetId);
        l<NullResult> collect(int id);
        l<NullResult> cancelCollect(int id);
        l<NullResult> share(int id);
        l<NullResult> reportCollection(int id, int type, int userId, int auth);
        l<NullResult> deleteCollection(int id);
    }
}
