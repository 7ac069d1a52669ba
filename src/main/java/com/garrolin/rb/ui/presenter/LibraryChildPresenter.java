/*
 * Loads the content regions of one library channel and hands them to the child view; the
 * one-argument constructor supplies a new LibraryChildModel.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.ui.contract.LibraryChildContract;
import com.garrolin.rb.ui.model.LibraryChildModel;

public class LibraryChildPresenter extends BaseRxPresenter<LibraryChildContract.IView,LibraryChildContract.IModel> {

    public LibraryChildPresenter(LibraryChildContract.IView iView,LibraryChildContract.IModel iModel) {
        super(iView,iModel);
    }

    public LibraryChildPresenter(LibraryChildContract.IView iView) {
        this(iView,new LibraryChildModel());
    }

    public void getLibrary(int channelId) {
        getModel().getChannelResult(channelId).compose(bindToLifecycle()).compose(applyScheduler())
                .subscribe(result -> {
                    // Only a result whose region list is non-null reaches onLibraryResult; a null
                    // result or list produces no view call at all, while stream errors go to
                    // onLibraryError.
                    if (result!=null && result.getRecommendRegionList()!=null) {
                        getView().onLibraryResult(result.getRecommendRegionList());
                    }
                }, throwable -> {
                    getView().onLibraryError(throwable);
                });
    }
}
