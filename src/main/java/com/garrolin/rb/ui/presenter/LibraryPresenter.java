/*
 * Drives the library screen with three independent model requests: the channel list, an app update
 * check and a pop-up item. Each call composes the model stream with bindToLifecycle() and
 * applyScheduler() and reports back through a LibraryContract view callback; only the channel
 * request reports failures to the view.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.entiity.library.UpdateResult;
import com.garrolin.rb.ui.contract.LibraryContract;
import com.garrolin.rb.ui.model.LibraryModel;

import io.reactivex.functions.Consumer;

public class LibraryPresenter extends BaseRxPresenter<LibraryContract.IView, LibraryContract.IModel> {

    public LibraryPresenter(LibraryContract.IView iView, LibraryContract.IModel iModel) {
        super(iView, iModel);
    }

    public LibraryPresenter(LibraryContract.IView iView) {
        this(iView, new LibraryModel());
    }

    public void getChannel() {
        // The channel request always passes the fixed string "2" to the model.
        getModel().getChannel("2")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(channelResult -> {
                    // Page and list are forwarded only when the list has at least one entry, so an
                    // empty list is handled the same as a missing one.
                    if (channelResult != null && channelResult.getChannelList() != null && !channelResult.getChannelList().isEmpty()) {
                        getView().onChannelList(channelResult.getPage(), channelResult.getChannelList());
                    }
                }, throwable -> {
                    getView().onChannelsFailed(throwable);
                });
    }

    public void getUpdate() {
        getModel().getUpdate()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<UpdateResult>() {
                    @Override
                    public void accept(UpdateResult updateResult) throws Exception {
                        getView().onUpdate(updateResult.getAppUpdate());
                    }
                }, throwable -> {
                });
    }

    public void getPop() {
        getModel().getPop()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(popAdResult -> {
                    // Only the first pop list entry is shown: for a list of three items, get(0)
                    // goes to onPopup and the other two are dropped.
                    if (popAdResult != null && popAdResult.getPopList() != null && !popAdResult.getPopList().isEmpty()) {
                        getView().onPopup(popAdResult.getPopList().get(0));
                    }
                }, throwable -> {

                });
    }
}
