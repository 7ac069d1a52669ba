/*
 * Declares the top-level community screen. The model returns the channel list and a ThirdResult,
 * both as Observables of ServerResult. The view only has callbacks for the channel result and
 * channel failure.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.CommunityChannel;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.ThirdResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityContract {

    public interface IView extends IBaseView {
        void onChannelResult(List<CommunityChannel> result);

        void onChannelFailed();
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<CommunityChannel>>> getChannel();

        /**
         * Yields a ThirdResult; no view callback in this contract takes that type.
         */
        Observable<ServerResult<ThirdResult>> getThirdInfo();
    }
}
