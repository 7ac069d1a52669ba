/*
 * Fetches the user's profile, account, message count and linked third-party data, and copies the
 * profile, account and third-party data into the UserManager singleton. The four requests are
 * independent of each other; each runs through bindToLifecycle() and applyScheduler() before its
 * result is handled.
 */
package com.garrolin.rb.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.server.entity.MsgNum;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.ui.contract.MineContract;
import com.garrolin.rb.ui.model.MineModel;
import com.garrolin.rb.util.manager.UserManager;

import io.reactivex.functions.Consumer;

public class MinePresenter extends BaseRxPresenter<MineContract.IView, MineContract.IModel> {
    public MinePresenter(MineContract.IView iView, MineContract.IModel iModel) {
        super(iView, iModel);
    }

    public MinePresenter(MineContract.IView iView) {
        this(iView, new MineModel());
    }

    public void getUserInfo() {
        getModel().getUserResult()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(userResult -> {
                    // The view receives the result before the null check, so it is notified even
                    // when getCmUser() is null; UserManager is updated only after onUserResult
                    // returns.
                    getView().onUserResult(userResult);
                    if (userResult != null && userResult.getCmUser() != null) {
                        UserManager.getInstance().setUser(userResult.getCmUser());
                    }
                }, throwable -> {
                    getView().onUserError();
                });
    }

    public void getUserAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(accountResult -> {
                    if (accountResult != null && accountResult.getAccountInfo() != null) {
                        // The account is stored in UserManager before the view is told, the
                        // reverse of getUserInfo's order, so the onAccountResult handler can
                        // already read the new account from UserManager.
                        UserManager.getInstance().setAccount(accountResult.getAccountInfo());
                        getView().onAccountResult(accountResult.getAccountInfo());
                    }
                }, throwable -> {
                    getView().onAccountError();
                });
    }

    public void getMsg() {
        getModel().getMsg()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<MsgNum>() {
                    @Override
                    public void accept(MsgNum msgNum) throws Exception {
                        // The message count reaches the view as received, with no null checks.
                        getView().onMsgSucc(msgNum);
                    }
                }, throwable -> {
                    getView().onMsgError();
                });
    }

    public void getThirdInfo() {
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ThirdResult>() {
                    @Override
                    public void accept(ThirdResult thirdResult) throws Exception {
                        // Third-party data only updates UserManager and never reaches the view; a
                        // null result, a missing account or any error leaves the stored value as
                        // it was.
                        if (thirdResult != null && thirdResult.getOtherAccount() != null) {
                            UserManager.getInstance().setThirdInfo(thirdResult.getOtherAccount());
                        }
                    }
                }, throwable -> {
                });
    }

}
