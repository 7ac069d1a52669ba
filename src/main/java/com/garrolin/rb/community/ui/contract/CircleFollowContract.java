/*
 * Declares a list of followed tag circles. The model pages follows by page and size, toggles a
 * follow with an isCancel flag, and has a separate removeFollow call. The view gets the list, a
 * follow result with the row position and a follower count, or an error call.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface CircleFollowContract {
    public interface IView extends IBaseView {
        void onResult(List<TagCircle> result);

        void onError(Throwable throwable);

        /**
         * Reports the row position, whether the action was a cancel, and the follower count to
         * show after the change.
         */
        void onFollowSucc(int position, boolean isCancel, int followerCount);

        /**
         * A follow or unfollow failed: the message to show and the circle id, which takes taps again.
         */
        void onFollowError(String errMsg, int circleId);

        void showMessage(String message);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<TagCircle>>> getFollows(int page, int size);

        /**
         * One call covers both following and cancelling, selected by isCancel; removeFollow below
         * is a separate path.
         */
        Observable<ServerResult<NullResult>> follow(String circleId, boolean isCancel);

        Observable<ServerResult<NullResult>> removeFollow(String circleId);
    }
}
