/*
 * Declares a tag screen. The model pages tags filtered by a name and creates a tag from a name and
 * content, both as Observables of ServerResult. The view receives the tag list with the name and a
 * hasMore flag, and has separate calls for create success, create failure, general errors and
 * plain messages.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogTagContract {
    public interface IView extends IBaseView {
        /**
         * The name is passed back with the page, so results can be matched to the query that
         * produced them.
         */
        void onResult(List<TagItem> result, String name, boolean hasMore);

        void showMessage(String message);

        void onCreateSucc(String message);

        void onCreateError(Throwable throwable);

        void onError();
    }

    public interface IModel extends IBaseModel {
        Observable<ServerResult<ListResult<TagItem>>> getTags(int page, String name);

        Observable<ServerResult<NullResult>> createTag(String name, String content);
    }
}
