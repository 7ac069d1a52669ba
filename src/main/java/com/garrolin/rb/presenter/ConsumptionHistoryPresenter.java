/*
 * Loads one page of the user's consumption records and hands them to ConsumptionHistoryIView.
 * ConsumeList shows the loading dialog before subscribing and hides it first on every outcome. The
 * token check toasts the message, blanks the token and opens "/user/rblogin" when cleanToken
 * returns 3. After that check a "200" reply reaches the success callback, while other codes and
 * network failures both reach the error callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ConsumptionHistoryIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

public class ConsumptionHistoryPresenter extends BasePresenter<ConsumptionHistoryIView> {
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public ConsumptionHistoryPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService=new YbTokenService();
        userService=new userImpl();
        progressBar=ProgressLoading.create(mcontext);
    }

    public void ConsumeList(String page,String pageSize) {
        // The dialog is shown before subscribing so it stays up until either result path hides it.
        progressBar.showLoading();
        userService.ConsumeList(page,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConsumeList", disposable))
                .subscribe(t -> {
                    progressBar.hideLoading();
                    // String.valueOf gives cleanToken the code as text; a null code becomes
                    // "null".
                    int code = ClearTokenUtils.cleanToken(mcontext, String.valueOf(t.getCode()), t.getMsg());
                    if (code == 3) {
                        ToastUtils.showShort(t.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The error callback is called before the toast, so the view can reset its
                    // list state while the message appears.
                    if (t.getCode().equals("200")) {
                        mView.ConsumeListReturn(t);
                    } else {
                        mView.ConsumeListOnerrowReturn();
                        ToastUtils.showShort(t.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.ConsumeListOnerrowReturn();
                    mView.cancelRequest("ConsumeList");
                });
    }
}
