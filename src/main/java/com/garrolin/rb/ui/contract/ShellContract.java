/*
 * IModel exposes three Observable requests of ServerResult-wrapped data: a popup ad, the shelf
 * list and the read time. IView has success callbacks for each of them, error callbacks only for
 * the shelf and read time, and a loading flag.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.ReadTime;
import com.garrolin.rb.server.entiity.Shell;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.server.entiity.shell.PopAd;
import com.garrolin.rb.server.entiity.shell.PopAdResult;

import io.reactivex.Observable;

import java.util.List;

public interface ShellContract {

    interface IView extends IBaseView {

        void onShelfSucc(List<Shell> list);

        void onShelfError();

        void onReadTimeSucc(ReadTime readTime);

        void onReadTimeError();

        void onAdSucc(PopAd popAd);

        /**
         * The view can show or hide its busy indicator from this flag while shelf data is being
         * requested.
         */
        void onLoading(boolean isLoading);

    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<PopAdResult>> getAd();

        Observable<ServerResult<ShellResult>> getShell();

        Observable<ServerResult<ReadTime>> getReadTime();

    }
}
