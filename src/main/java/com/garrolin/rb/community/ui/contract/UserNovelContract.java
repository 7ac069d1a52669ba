/*
 * Declares an author's works list. The model fetches NovelFrame items by one String argument, and
 * the view gets the list or a failure throwable.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface UserNovelContract {
    public interface IView extends IBaseView {
        void onNovelSucc(List<NovelFrame> result);

        void onNovelFailed(Throwable throwable);
    }

    public interface IModel extends IBaseModel {
        /**
         * The single String argument, named message, is the only input to the lookup.
         */
        Observable<ServerResult<ListResult<NovelFrame>>> getAuthorWorks(String message);
    }
}
