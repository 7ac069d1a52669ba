/*
 * Declares a tag's blog feed. The model pages blogs by tag id, page number, type, size and an
 * excellent flag, and shares, likes, deletes and reports blogs, each as an Observable of
 * ServerResult. The view gets the list with hasMore, per-action outcomes keyed by list position,
 * and plain messages.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface TagBlogContract {
    public interface IView extends IBaseView {
        void onListResult(List<Blog> result, boolean hasMore);

        void onListError(Throwable throwable);

        void showMessage(String message);

        void onShareSucc(int position);

        /**
         * Carries the row position, a message and the new like state together.
         */
        void onLikeBlogSucc(int position, String message, boolean isLike);

        void onLikeError(Throwable throwable, String message);

        void onDeleteBlogSucc(int position);

        void onDeleteError(Throwable throwable);

        void onReportSucc();

        void onReportError(Throwable throwable);
    }

    public interface IModel extends IBaseModel {
        /**
         * The excellent flag and type narrow the feed; paging uses pageNum and size.
         */
        Observable<ServerResult<ListResult<Blog>>> getBlog(String tagId, int pageNum, int type, int size, boolean excellent);

        Observable<ServerResult<NullResult>> share(String blogId);

        Observable<ServerResult<NullResult>> likeComment(int id, String levelCode);

        /**
         * Argument order is userId, position, blogId, as in the other blog-list contracts.
         */
        Observable<ServerResult<NullResult>> deleteComment(int userId, int position, int blogId);

        Observable<ServerResult<NullResult>> report(int userId, int reportType, int refId, int replyId);
    }
}
