/*
 * Declares a tag's novel list. The model fetches NovelFrame items by tag name and an int type. The
 * view gets the list, an error throwable, or a message.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface TagNovelContract {
    public interface IView extends IBaseView {
        void onNovelResult(List<NovelFrame> result);

        void onError(Throwable throwable);

        void showMessage(String message);
    }

    public interface IModel extends IBaseModel {
        /**
         * No page parameter is taken, so each call returns one list for the name and type.
         */
        Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(String tagName, int type);
    }
}
