/*
 * Declares the model and view pair for a paged list of NovelFrame entries per user. The model
 * returns one page for a user id and page number as an observable server result wrapping a list
 * result. The view receives the list, errors and messages.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface UserShellContract {
    interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(int userId, int page);
    }

    interface IView extends IBaseView{
        void onNovelResult(List<NovelFrame> novelFrames);
        void onError(Throwable throwable);
        void showMessage(String message);
    }
}
