/*
 * Supplies the sort screen with its tab list, the classify options of one tab and pages of ranked
 * novels. The three requests are separate calls made by the view, each composed with
 * bindToLifecycle() and applyScheduler(); tab and novel failures reach the view as throwables,
 * while parameter failures are dropped.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.SortResult;
import com.garrolin.rb.server.entiity.sort.SortParamResult;
import com.garrolin.rb.ui.contract.SortContract;
import com.garrolin.rb.ui.model.SortModel;

import io.reactivex.functions.Consumer;

public class SortPresenter extends BaseRxPresenter<SortContract.IView, SortContract.IModel> {
    public SortPresenter(SortContract.IView iView, SortContract.IModel iModel) {
        super(iView, iModel);
    }

    public SortPresenter(SortContract.IView iView) {
        this(iView,new SortModel());
    }

    public void getSortTab(){
        getModel().getSortTab()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<SortResult>() {
                    @Override
                    public void accept(SortResult sortResult) throws Exception {
                        // A null result or a null rank config list leaves the view without a tab
                        // update.
                        if (sortResult!=null && sortResult.getRankConfigList()!=null) {
                            getView().onSortTab(sortResult.getRankConfigList());
                        }
                    }
                }, throwable -> {
                    getView().onSortError(throwable);
                });
    }

    public void getSortParams(int sortId){
        getModel().getSortParam(sortId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult sortParamResult) throws Exception {
                        // The classify list is forwarded only when present, and errors here
                        // produce no view callback.
                        if (sortParamResult!=null && sortParamResult.getClassifyList()!=null) {
                            getView().onParams(sortParamResult.getClassifyList());
                        }
                    }
                }, throwable -> {

                });
    }

    public void getSortNovel(String categoryId,String sort,String vip,int page){
        // The page number is converted to text for the model, so page 3 is sent as "3" while the
        // other string filters pass through unchanged.
        getModel().getSortNovel(categoryId,sort,vip,String.valueOf(page))
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(sortResult -> {
                    // Only the result itself is checked; getRankList() is passed on without its
                    // own null check, unlike the tab and parameter lists.
                    if (sortResult!=null) {
                        getView().onSortNovel(sortResult.getRankList());
                    }
                }, throwable -> {
                    getView().onSortNovelError(throwable);
                });
    }
}
