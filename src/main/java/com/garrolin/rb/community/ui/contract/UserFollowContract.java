/*
 * Declares a list of followed users. The model pages follows by page and size and follows or
 * removes a follow by int user id. The view gets the list or an error, and the follow and unfollow
 * outcomes with a userFollow string attached.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface UserFollowContract {
    public interface IView extends IBaseView {
        void onResult(List<UserPage> result);

        void onError(Throwable throwable);

        void showMessage(String message);

        /**
         * The userFollow string is passed back on success and on failure, so both paths carry the
         * same key.
         */
        void onRemoveFollow(int position, String userFollow);

        void onRemoveFollowError(String errorMessage, String userFollow);

        void onFollowSucc(int position, String userFollow);

        void onFollowError(String errorMessage, String userFollow);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<UserPage>>> getFollows(int page, int size);

        Observable<ServerResult<NullResult>> removeFollow(int userId);

        Observable<ServerResult<NullResult>> follow(int userId);
    }
}
