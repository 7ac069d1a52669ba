/*
 * IModel loads the sort data in three steps: the tabs, the filter params for one tab id, then a
 * page of novels. Each step returns an Observable of a ServerResult wrapper. IView has a result
 * callback and an error callback for each step. Only the params error callback carries no
 * Throwable.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.SortResult;
import com.garrolin.rb.server.entiity.sort.SortNovel;
import com.garrolin.rb.server.entiity.sort.SortNovelResult;
import com.garrolin.rb.server.entiity.sort.SortParamResult;
import com.garrolin.rb.server.entiity.sort.SortParams;
import com.garrolin.rb.server.entiity.sort.SortTab;

import io.reactivex.Observable;

import java.util.List;

public interface SortContract {

    interface IView extends IBaseView {
        void onSortTab(List<SortTab> list);
        void onSortError(Throwable e);
        void onParams(List<SortParams> list);
        void onParamsError();
        void onSortNovel(List<SortNovel> list);
        void onSortNovelError(Throwable e);
    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<SortResult>> getSortTab();

        /**
         * id is an int here, while getSortNovel takes its id as a String.
         */
        Observable<ServerResult<SortParamResult>> getSortParam(int id);

        /**
         * Every argument is a String, so the caller must format the day, page and size numbers
         * into text before calling.
         */
        Observable<ServerResult<SortNovelResult>> getSortNovel(String id, String day, String page, String size);
    }
}
