/*
 * Declares a profile update with a single model call and an edit success or failure-message
 * callback on the view.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

public interface EditInfoContract {
    public interface IView extends IBaseView {
        void onEditSucc();

        void onEditFailed(String message);
    }

    public interface IModel extends IBaseModel {
        /**
         * Same parameter list as the updateUser in the other edit contracts, so every profile
         * field is sent each time.
         */
        Observable<ServerResult<NullResult>> updateUser(String name, int sex, String sign, String backImg, String avatar, int birthday);

    }
}
