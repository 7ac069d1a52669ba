/*
 * Pairs a view and a model for a user's book list. The model fetches that user's shelf or a
 * keyword search, each as an l of its result, and the view gets NovelFrame items with a first-page
 * flag and a title, or an error.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface BlogBookContract {
    interface IView extends IBaseView {
        void onError();
        void onResult(List<NovelFrame> result, boolean isFrist, String title);
    }

    interface IModel extends IBaseModel {
        l<ShellListResult> getShell(int userId);

        l<SearchListResult> search(int userId, String key);
    }
}
