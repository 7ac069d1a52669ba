/*
 * Declares a channel tab's blog feed. The model fetches a BlogResult page for a channel id, page
 * and sort string, and shares, likes, deletes and reports blogs, each as an Observable of
 * ServerResult. The view takes the blog list together with jump and sort lists, plus per-action
 * success and failure callbacks keyed by list position where a row changes.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.BlogResult;
import com.garrolin.rb.community.server.entity.ChannelJump;
import com.garrolin.rb.community.server.entity.ChannelSort;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityChildContract {
    public interface IView extends IBaseView {
        /**
         * Blogs, jump entries and sort options arrive in a single call, so the view can rebuild
         * the whole tab at once.
         */
        void onBlogResult(List<Blog> result, List<ChannelJump> jumpList, List<ChannelSort> sortList);

        void onBlogError(Throwable throwable);

        void onShareSucc(int position);

        void onLikeBlogSucc(int position, String errorMessage, boolean isLike);

        void onLikeError(Throwable throwable, String errorMessage);

        void onDeleteBlogSucc(int position);

        void onDeleteError(Throwable throwable);

        void onReportSucc();

        void onReportError(Throwable throwable);
    }

    public interface IModel extends IBaseModel {
        /**
         * Unlike the other feeds in these contracts, sort is passed here as a String.
         */
        Observable<ServerResult<BlogResult>> getBlog(int channelId, int page, String sort);

        Observable<ServerResult<NullResult>> share(String blogId);

        Observable<ServerResult<NullResult>> likeComment(int id, String levelCode);

        Observable<ServerResult<NullResult>> deleteComment(int userId, int position, int blogId);

        Observable<ServerResult<NullResult>> report(int userId, int reportType, int refId, int replyId);
    }
}
