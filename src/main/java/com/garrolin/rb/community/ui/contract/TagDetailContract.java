/*
 * Declares a tag detail screen. The model loads a TagDetail by tag id and has a single follow
 * call. The view gets the detail or an error, follow and removal outcomes, and messages.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

public interface TagDetailContract {
    public interface IView extends IBaseView {
        void onTagResult(TagDetail result);

        void onError();

        void showMessage(String message);

        void onFollowSucc();

        void onFollowError();

        /**
         * A removal outcome exists on the view, though the model declares only follow.
         */
        void onRemoveSucc();

        void onRemoveError();
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<TagDetail>> getTagDetail(String tagId);

        Observable<ServerResult<NullResult>> follow(String tagId);
    }
}
