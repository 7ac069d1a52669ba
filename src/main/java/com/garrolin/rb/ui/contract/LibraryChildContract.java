/*
 * IModel requests one channel's content by id as an RxJava Observable of a ServerResult-wrapped
 * LibraryResult. IView declares the callbacks that receive the unpacked list of LibraryFrame or
 * the failure.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryResult;

import io.reactivex.Observable;

import java.util.List;

public interface LibraryChildContract {

    interface IView extends IBaseView {

        void onLibraryResult(List<LibraryFrame> list);

        void onLibraryError(Throwable e);
    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<LibraryResult>> getChannelResult(int id);
    }
}
