/*
 * Declares a header frame picker. The model lists UserFrame items, loads a UserPage by user id,
 * and updates the profile. The view gets separate callbacks for the user page, the frame list and
 * the edit outcome, each with its own failure call.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.UserFrame;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface HeaderFrameContract {
    public interface IView extends IBaseView {
        void onUserPage(UserPage result);

        void onUserError();

        void onListResult(List<UserFrame> result);

        void onListError();

        void onEditSucc();

        void onEditFailed(String errorMessage);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<UserFrame>>> getFrames();

        Observable<ServerResult<UserPage>> getUserPage(String userId);

        /**
         * Takes all profile fields rather than a frame alone, so applying a choice resends the
         * full profile.
         */
        Observable<ServerResult<NullResult>> updateUser(String name, int sex, String sign, String backImg, String avatar, int birthday);
    }
}
