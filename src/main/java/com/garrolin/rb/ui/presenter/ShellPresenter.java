/*
 * Backs the bookshelf screen with three model requests: the shelf contents, the reading time and a
 * single ad. Each stream is composed with bindToLifecycle() and applyScheduler(); shelf results
 * and errors reach the view together with loading-indicator updates, while reading-time and ad
 * failures produce no view call.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.entiity.ReadTime;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.ui.contract.ShellContract;
import com.garrolin.rb.ui.model.ShellModel;

import io.reactivex.functions.Consumer;

public class ShellPresenter extends BaseRxPresenter<ShellContract.IView, ShellContract.IModel> {
    public ShellPresenter(ShellContract.IView iView, ShellContract.IModel iModel) {
        super(iView, iModel);
    }

    public ShellPresenter(ShellContract.IView iView) {
        this(iView, new ShellModel());
    }

    public void getBookShelf(boolean isShowLoad) {
        // onLoading(true) is sent only when isShowLoad is set, whereas onLoading(false) follows
        // both the error path and the non-null success path whatever the flag.
        if (isShowLoad) {
            getView().onLoading(true);
        }
        getModel().getShell().compose(bindToLifecycle()).compose(applyScheduler())
                .subscribe(new Consumer<ShellResult>() {
                    @Override
                    public void accept(ShellResult shellResult) throws Exception {
                        if (shellResult != null && shellResult.getBookRackList() != null) {
                            getView().onShelfSucc(shellResult.getBookRackList());
                            getView().onLoading(false);
                        }
                    }
                }, throwable -> {
                    getView().onShelfError();
                    getView().onLoading(false);
                });
    }

    public void getReadTime() {
        getModel().getReadTime().compose(bindToLifecycle()).compose(applyScheduler())
                .subscribe(new Consumer<ReadTime>() {
                    @Override
                    public void accept(ReadTime readTime) throws Exception {
                        // The reading time reaches the view as received, with no null checks.
                        getView().onReadTimeSucc(readTime);
                    }
                }, throwable -> {

                });
    }

    public void getAd() {
        getModel().getAd().compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(adResult -> {
                    // As with the library pop-up, only the first pop list entry is shown, and an
                    // empty list is ignored.
                    if (adResult != null && adResult.getPopList() != null && !adResult.getPopList().isEmpty()) {
                        getView().onAdSucc(adResult.getPopList().get(0));
                    }
                }, throwable -> {
                });
    }
}
