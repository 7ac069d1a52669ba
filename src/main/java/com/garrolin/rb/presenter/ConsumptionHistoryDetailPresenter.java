/*
 * Loads one page of detail entries for a consumption record and passes them to
 * ConsumptionHistoryDetailIView. ConsumeDetailsList shows the loading dialog itself before
 * subscribing and hides it first in both result paths. Here the token check also toasts the server
 * message before clearing the token and opening "/user/rblogin". A network failure shows a fixed
 * busy toast and calls the same error callback as a rejected reply.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ConsumptionHistoryDetailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

public class ConsumptionHistoryDetailPresenter extends BasePresenter<ConsumptionHistoryDetailIView> {
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public ConsumptionHistoryDetailPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService=new YbTokenService();
        userService=new userImpl();
        progressBar=ProgressLoading.create(mcontext);
    }

    public void ConsumeDetailsList(String consumeId,String page,String pageSize) {
        // The dialog is shown before the request starts so it covers the whole round trip; both
        // the reply and failure paths hide it as their first step.
        progressBar.showLoading();
        userService.ConsumeDetailsList(consumeId,page,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConsumeDetailsList", disposable))
                .subscribe(t -> {
                    progressBar.hideLoading();
                    // String.valueOf hands cleanToken text; for a null code it yields "null"
                    // rather than null.
                    int code = ClearTokenUtils.cleanToken(mcontext, String.valueOf(t.getCode()), t.getMsg());
                    // On a result of 3 the message is toasted, the token blanked and the login
                    // route opened; the code test below still runs afterwards.
                    if (code == 3) {
                        ToastUtils.showShort(t.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Only "200" reaches ConsumeDetailsListReturn; any other code calls the error
                    // callback first and then toasts the server message.
                    if (t.getCode().equals("200")) {
                        mView.ConsumeDetailsListReturn(t);
                    } else {
                        mView.ConsumeDetailsListOnerrowReturn();
                        ToastUtils.showShort(t.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.ConsumeDetailsListOnerrowReturn();
                    mView.cancelRequest("ConsumeDetailsList");
                });
    }
}
