/*
 * Combines the same profile update as EditInfoPresenter with a lookup of a user's page by string
 * id. Both requests go through the base lifecycle and scheduler transformers and report to the
 * view. An update failure passes only the error message, which may be null, while a page failure
 * passes nothing.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.EditContract;
import com.garrolin.rb.community.ui.model.EditModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class EditPresenter extends BaseRxPresenter<EditContract.IView, EditContract.IModel> {
    public EditPresenter(EditContract.IView view, EditContract.IModel model) {
        super(view, model);
    }

    public EditPresenter(EditContract.IView view) {
        this(view, new EditModel());
    }

    public void editUser(String head, int headId, String nick, String birthday, String signTxt, int gender) {
        getModel().updateUser(head, headId, nick, birthday, signTxt, gender)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onEditSucc();
                    }
                }, throwable -> getView().onEditFailed(throwable.getMessage()));
    }

    /**
     * Unlike HeaderFramePresenter.getUserPage, this method does not filter an empty or null userId
     * and sends it to the model as given.
     */
    public void getUserPage(String userId) {
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        // The UserPage is forwarded without a null check, so the view receives
                        // whatever the model emits.
                        getView().onUserPage(userPage);
                    }
                }, throwable -> getView().onUserError());
    }
}
