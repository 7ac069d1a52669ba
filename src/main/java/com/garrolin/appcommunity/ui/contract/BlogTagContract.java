/*
 * Pairs a model that pages through tags filtered by name and creates a tag from a name and
 * description with a view. The view gets the tag list with the search key and a load-more flag, a
 * created tag name, or an error for each action.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface BlogTagContract {
    interface IModel extends IBaseModel {
        l<ListResult<TagItem>> getTags(int page, String name);

        l<NullResult> createTag(String tagName, String desc);
    }

    interface IView extends IBaseView {
        void onResult(List<TagItem> tagItems, String key, boolean isLoadMore);

        void onError();
        void onCreateSucc(String tagName);
        void onCreateError(Throwable throwable);
        void showMessage(String msg);
    }
}
