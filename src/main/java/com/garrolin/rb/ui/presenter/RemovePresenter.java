/*
 * Loads the bookshelf and deletes selected books from it for the removal screen. getBookShelf
 * optionally shows a loading indicator and passes the refresh flag through to the view, while
 * manageShell sends a delete request built from a parameter map converted to JSON.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.ui.contract.RemoveShellContract;
import com.garrolin.rb.ui.model.RemoveShellModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class RemovePresenter extends BaseRxPresenter<RemoveShellContract.IView, RemoveShellContract.IModel> {

    public RemovePresenter(RemoveShellContract.IView iView, RemoveShellContract.IModel iModel) {
        super(iView, iModel);
    }

    public RemovePresenter(RemoveShellContract.IView iView) {
        this(iView, new RemoveShellModel());
    }

    public void getBookShelf(boolean isShowLoad, boolean isRefresh) {
        // The indicator is turned on only on request, but the error path and the non-null success
        // path turn it off regardless, so callers passing false still receive onLoading(false).
        if (isShowLoad) {
            getView().onLoading(true);
        }
        getModel().getShell().compose(bindToLifecycle()).compose(applyScheduler())
                .subscribe(shellResult -> {
                    if (shellResult != null && shellResult.getBookRackList() != null) {
                        getView().onShelfSucc(shellResult.getBookRackList(), isRefresh);
                        getView().onLoading(false);
                    }
                }, throwable -> {
                    getView().onShelfError();
                    getView().onLoading(false);
                });
    }

    public void manageShell(JSONArray ids) {
        Map<String, Object> params = new HashMap<>();
        // The ids array goes into the map as a JSONArray object under bookIdList, next to isDelete
        // set to the string "1", before the map is handed to MapToJsonUtil.MapToJson.
        params.put("bookIdList", ids);
        params.put("isDelete", "1");
        getModel().manageShell(MapToJsonUtil.MapToJson(params))
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(o -> {
                    getView().onRemoveSucc();
                    getView().onLoading(false);
                }, throwable -> {
                    getView().onRemoveError();
                    getView().onLoading(false);
                });
    }
}
