/*
 * Declares a profile editor. The model loads a UserPage by a name string and updates the profile
 * in one call. The view gets the loaded page or an error, and an edit success or a failure
 * message.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

public interface EditContract {
    public interface IView extends IBaseView {
        void onUserPage(UserPage result);

        void onUserError();

        void onEditSucc();

        void onEditFailed(String errorMessage);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<UserPage>> getUserPage(String followName);

        /**
         * Sends every profile field together, including the birthday as an int.
         */
        Observable<ServerResult<NullResult>> updateUser(String name, int sex, String sign, String backImg, String avatar, int birthday);
    }
}
