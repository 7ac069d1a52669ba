/*
 * IModel exposes three requests as Observables of ServerResult wrappers: channels for a type, a
 * popup ad, and update info. IView receives each unpacked result: the popup as a PopAd, the
 * channels as a list, and the update as UpdateInfo. Only the channel request has a failure
 * callback.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.library.Channel;
import com.garrolin.rb.server.entiity.library.ChannelResult;
import com.garrolin.rb.server.entiity.library.UpdateInfo;
import com.garrolin.rb.server.entiity.library.UpdateResult;
import com.garrolin.rb.server.entiity.shell.PopAd;
import com.garrolin.rb.server.entiity.shell.PopAdResult;

import io.reactivex.Observable;

import java.util.List;

public interface LibraryContract {

    interface IView extends IBaseView {

        void onPopup(PopAd popAd);

        /**
         * The type string is passed back with the list, so a caller that requested several types
         * can tell which result this is.
         */
        void onChannelList(String type, List<Channel> list);

        void onChannelsFailed(Throwable e);

        void onUpdate(UpdateInfo info);

    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<ChannelResult>> getChannel(String type);

        Observable<ServerResult<PopAdResult>> getPop();

        Observable<ServerResult<UpdateResult>> getUpdate();
    }
}
