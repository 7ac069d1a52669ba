/*
 * IModel fetches the shelf and sends a manage request whose body is built by the caller. IView
 * gets the shelf list, the outcome of a removal, and a loading flag.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.Shell;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface RemoveShellContract {

    interface IView extends IBaseView {

        /**
         * isLast tells the view whether this list is the final page or portion of the shelf.
         */
        void onShelfSucc(List<Shell> list, boolean isLast);

        void onShelfError();

        void onRemoveSucc();

        void onRemoveError();

        void onLoading(boolean isLoading);

    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<ShellResult>> getShell();

        /**
         * The caller builds the whole OkHttp RequestBody. NullResult is the payload type, as no
         * data is returned beyond the ServerResult wrapper.
         */
        Observable<ServerResult<NullResult>> manageShell(RequestBody body);

    }
}
