/*
 * Pairs a model that pages through followed circles and follows or unfollows one by id with a
 * view. The view is told of the loaded list, a load error, or a follow change at a list position
 * along with the new state and count.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface CircleFollowContract {
    interface IModel extends IBaseModel {
        l<ListResult<TagCircle>> getFollows(int page, int rows);
        l<NullResult> follow(String id, boolean isFollow);
    }

    interface IView extends IBaseView {
        void onResult(List<TagCircle> tagCircles);
        void onError(Throwable throwable);
        void onFollowSucc(int position, boolean followTag, int count);
        void showMessage(String msg);
    }
}
