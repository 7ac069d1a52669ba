/*
 * Fetches a recharge list through userImpl and hands it to the RechargeHistoryIView in mView.
 * RechargeList shows the loader, registers the subscription under "RechargeList" and hides the
 * loader in both callbacks. After the cleanToken check, a "200" reply goes to RechargeListReturn.
 * Any other code or a thrown error calls RechargeListOnerrowReturn together with a toast.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.RechargeHistoryIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

/**
 * 充值记录 presenter
 */
public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryIView> {
    /**
     * Created once from the constructor's context and reused by every RechargeList call.
     */
    private final ProgressLoading progressBar;
    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService;

    public RechargeHistoryPresenter(Context context) {
        this.mcontext=context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * p and s are forwarded unchanged to UserService.RechargeList. Because case 3 ends with break,
     * a reply that triggers the login redirect still reaches the "200" check, and if its code
     * differs the view also gets RechargeListOnerrowReturn.
     */
    public void RechargeList(String p, String s) {
        progressBar.showLoading();
        userService.RechargeList(p, s).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("RechargeList", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            // 3: token is no longer valid, go back to login
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    break;
                default:
                    break;

            }

            if (baseBean.getCode().equals("200")) {
                mView.RechargeListReturn(baseBean);
            } else {
                mView.RechargeListOnerrowReturn();
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            mView.RechargeListOnerrowReturn();
            mView.cancelRequest("RechargeList");

        });
    }
}
