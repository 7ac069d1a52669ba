/*
 * Declares the two sides of a book list screen. The model yields a paged shelf list and a search
 * by book id and keyword, each wrapped in a ServerResult inside an RxJava Observable. The view
 * gets a NovelFrame list together with an ordinary flag and a keyword, or a bare error call.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.server.entity.book.SearchListResult;
import com.garrolin.rb.community.server.entity.book.ShellListResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogBookContract {
    public interface IView extends IBaseView {
        void onResult(List<NovelFrame> books, boolean ordinary, String keyWord);
        void onError();
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ShellListResult>> getShell(int page);

        Observable<ServerResult<SearchListResult>> search(int bookId, String keyword);
    }
}
