/*
 * Declares a fans list. The model pages fans by page and size and follows or removes a follow by
 * int user id. The view gets the list or an error, and the row position on follow or unfollow
 * success, or a message on failure.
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

public interface CommunityFansContract {
    public interface IView extends IBaseView {
        void onResult(List<UserPage> result);

        void onError(Throwable throwable);

        /**
         * Position is the list index of the row whose follow was removed.
         */
        void onRemoveFollow(int position);

        void onRemoveFollowError(String errorMessage);

        void onFollowSucc(int position);

        void onFollowError(String errorMessage);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<UserPage>>> getFans(int page, int size);

        Observable<ServerResult<NullResult>> removeFollow(int userId);

        Observable<ServerResult<NullResult>> follow(int userId);
    }
}
