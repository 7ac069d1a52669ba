/*
 * Defines the model and view of a circle screen. The model loads a circle by id, follows it, pages
 * its blogs, and likes, deletes, reports or shares a blog, each returned as an l of its result.
 * The view's callbacks mirror these: onResult also carries the follow state, and the like
 * callbacks carry count text.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface CircleContract {
    interface IModel extends IBaseModel {
        l<CircleDetail> getCircle(String id);

        l<NullResult> follow(String id);

        /**
         * keyword is typed as an int here; together with type, page and rows it selects one page
         * of blogs under tagId.
         */
        l<ListResult<Blog>> getBlog(String tagId, int type, int page, int keyword, int rows);

        l<NullResult> likeComment(int blogId, int userId);

        l<NullResult> deleteComment(int blogId, int type, int userId);

        l<NullResult> report(int blogId, int type, int userId, int auth);

        l<NullResult> share(int blogId);
    }

    interface IView extends IBaseView {
        void onError();
        void onResult(CircleDetail detail, boolean isFollow);
        void onFollowSucc();
        void onFollowError();
        void onRemoveSucc();
        void onRemoveError();
        void onListResult(List<Blog> blogs, boolean isLoadMore);
        void onListError();
        /**
         * Carries the blog id, new count text and like state so one blog's display can change.
         */
        void onLikeBlogSucc(int blogId, String tvCount, boolean isLike);
        void onLikeError(Throwable throwable, String tvCount);
        void onDeleteBlogSucc(int blogId);
        void onDeleteError(Throwable throwable);
        void onReportSucc();
        void onReportError(Throwable throwable);
        void onShareSucc(int shareCount);
        void showMessage(String msg);
    }
}
