/*
 * Declares a user home page. The model loads a page by user id through either getUserPage or
 * getAuthorPage, follows or removes a follow by name, and reports. The view gets the page or an
 * error, follow and unfollow outcomes with messages, and report outcomes.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

public interface HomePageContract {
    public interface IView extends IBaseView {
        void onUserPage(UserPage result);

        void onUserError();

        void onFollowSucc();

        void onFollowError(String errorMessage);

        void onRemoveFollow();

        void onRemoveFollowError(String errorMessage);

        void onReportSucc();

        void onReportError(Throwable throwable);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<UserPage>> getUserPage(String userId);

        /**
         * Same signature and result type as getUserPage; the two differ only in the request they
         * stand for.
         */
        Observable<ServerResult<UserPage>> getAuthorPage(String userId);

        Observable<ServerResult<NullResult>> removeFollow(String followName);

        Observable<ServerResult<NullResult>> follow(String followName);

        /**
         * A String data value plus pageNum, pageSize and status ints are passed as they stand.
         */
        Observable<ServerResult<NullResult>> report(String data, int pageNum, int pageSize, int status);
    }
}
