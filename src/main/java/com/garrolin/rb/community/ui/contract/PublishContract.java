/*
 * Declares post publishing. The model sends a PublishRequest and yields a PostResult in a
 * ServerResult. The view learns of success with a hasImage flag, of failure, or gets a message.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.PostResult;
import com.garrolin.rb.community.server.request.PublishRequest;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public interface PublishContract {
    public interface IView extends IBaseView {
        /**
         * The hasImage flag lets the view act differently on success when the post carried images.
         */
        void onPublishSucc(boolean hasImage);

        void onPublishFailed();

        void showMessage(String message);
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<PostResult>> publish(PublishRequest request);
    }
}
