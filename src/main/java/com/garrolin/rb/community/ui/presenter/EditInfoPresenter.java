/*
 * Sends a profile update to the model and tells the view whether it worked; the update is made of
 * an image string, its id, a nickname, a birthday, a signature and a gender. The response carries
 * nothing, so success is signalled by onEditSucc alone. A failure passes only the throwable's
 * message, which may be null.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.EditInfoContract;
import com.garrolin.rb.community.ui.model.EditInfoModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class EditInfoPresenter extends BaseRxPresenter<EditInfoContract.IView, EditInfoContract.IModel> {
    public EditInfoPresenter(EditInfoContract.IView view, EditInfoContract.IModel model) {
        super(view, model);
    }

    public EditInfoPresenter(EditInfoContract.IView view) {
        this(view, new EditInfoModel());
    }

    public void editUser(String head, int headId, String nick, String birthday, String signTxt, int gender) {
        // Arguments go to updateUser in the order they arrive. The presenter does no checking of
        // them.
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
}
