/*
 * Declares a user's blog list. The model pages blogs by principal id and page number, and shares,
 * likes, deletes and reports, each as an Observable of ServerResult. The view gets the list or an
 * error, per-action outcomes keyed by row position, and messages.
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

public interface UserBlogContract {
    public interface IView extends IBaseView {
        void onResult(List<Blog> result);

        void onError(Throwable throwable);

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
         * Takes only a principal id and a page number, with no size argument.
         */
        Observable<ServerResult<ListResult<Blog>>> getUserBlog(int principalId, int pageNum);

        Observable<ServerResult<NullResult>> share(String blogId);

        Observable<ServerResult<NullResult>> likeComment(int id, String levelCode);

        /**
         * The parameters are principalId, useId and above, in that order, and differ from the
         * deleteComment order in the other feeds.
         */
        Observable<ServerResult<NullResult>> deleteComment(int principalId, int useId, int above);

        /**
         * The report call takes useId, pageNum, pageSize and above.
         */
        Observable<ServerResult<NullResult>> report(int useId, int pageNum, int pageSize, int above);
    }
}
