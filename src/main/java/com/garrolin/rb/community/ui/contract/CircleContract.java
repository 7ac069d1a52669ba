/*
 * Declares a circle screen that shows a circle's detail and its blog feed. The model loads the
 * detail by circle id, pages blogs by user, sort, page number and size, and follows, shares,
 * likes, deletes and reports. Each of these returns an Observable of ServerResult. The view has a
 * success and a failure callback for most actions, and several of them carry the list position.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface CircleContract {
    public interface IView extends IBaseView {
        void onResult(CircleDetail detail);

        void onError();

        void onListResult(List<Blog> result, boolean hasMore);

        void onListError();

        void onFollowSucc();

        void onFollowError();

        void onRemoveSucc();

        void onRemoveError();

        /**
         * Carries the list position and the new like state, plus a message string, so the view
         * updates the single row.
         */
        void onLikeBlogSucc(int position, String errorMessage, boolean isLike);

        void onLikeError(Throwable throwable, String errorMessage);

        void onShareSucc(int position);

        void showMessage(String message);

        void onDeleteBlogSucc(int position);

        void onDeleteError(Throwable throwable);

        void onReportSucc();

        void onReportError(Throwable throwable);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<CircleDetail>> getCircle(String circleId);

        /**
         * The circle id is a String while the user id is an int; sort, pageNum and size are plain
         * ints passed as they stand.
         */
        Observable<ServerResult<ListResult<Blog>>> getBlog(String circleId, int userId, int sort, int pageNum, int size);

        /**
         * Only a follow call is declared; the view also has onRemoveSucc and onRemoveError for the
         * removal outcome.
         */
        Observable<ServerResult<NullResult>> follow(String circleId);

        Observable<ServerResult<NullResult>> share(String blogId);

        Observable<ServerResult<NullResult>> likeComment(int targetId, String levelCode);

        /**
         * Argument order is userId, position, blogId, the same order used by the other blog-list
         * contracts here.
         */
        Observable<ServerResult<NullResult>> deleteComment(int userId, int position, int blogId);

        Observable<ServerResult<NullResult>> report(int userId, int reportType, int refId, int replyId);
    }
}
