/*
 * Pairs a model with a view for a user's collections. The model pages collections by user id and
 * collects, uncollects or shares one by id. The view gets the list, an error message, or a
 * position-keyed update after collect, uncollect or share, and the first two also carry the new
 * count as text.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface CollectionRepoContract {
    interface IView extends IBaseView {
        void onError(String msg);
        void onResult(List<CollectionList> result);
        void onCollect(int position, String count);
        void onCancelCollect(int position, String count);
        void onShareSucc(int position);
    }

    interface IModel extends IBaseModel {
        l<ListResult<CollectionList>> getCollections(int page, String userId);
        l<NullResult> collect(int id);
        l<NullResult> cancelCollect(int id);
        l<NullResult> share(int id);
    }
}
