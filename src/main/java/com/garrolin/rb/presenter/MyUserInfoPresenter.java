/*
 * Fetches the signed-in user's profile and account balance and reports each result to
 * MyUserInfoIView. Each request shows the shared loading dialog and registers its subscription on
 * the view under a name. On a response it hides the dialog and runs the response code through
 * ClearTokenUtils, then picks the success or error callback. A cleanToken result of 3 clears the
 * saved token and routes to /user/rblogin. On a thrown error the view gets its error callback, a
 * network-busy toast is shown and the named request is cancelled.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.MyUserInfoIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

public class MyUserInfoPresenter extends BasePresenter<MyUserInfoIView> {

    private final ProgressLoading progressBar;

    private final Context mcontext;
    UserService userService ;
    YbTokenService TokenService;

    public MyUserInfoPresenter(Context context) {
        mcontext = context;
        userService = new userImpl() ;
        TokenService = new YbTokenService();
        // The loader is built from the constructor's context, so it exists before either request
        // method can call showLoading.
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * 获取RB用户userInfo
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(result -> {
                    progressBar.hideLoading();
                    // The profile code is an int here, so String.valueOf turns e.g. 401 into "401"
                    // for cleanToken. No return follows the redirect, so the code check below
                    // still runs and a non-200 code also reaches the error callback.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(result.getCode()),result.getMsg()) ==3){
                        ToastUtils.showShort(result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    };
                    // Success is a numeric test, so only exactly 200 hands the result to
                    // userInfoReturn; any other code toasts the server message and calls the error
                    // callback.
                    if (result.getCode() ==200){
                        mView.userInfoReturn(result);
                    }else {
                        ToastUtils.showShort(result.getMsg());
                        mView.userInfoOnerrowReturn();
                    }
                    }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    mView.userInfoOnerrowReturn();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }
    /**
     * 获取用户的余额
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // This response's getCode() already yields a String, so String.valueOf passes
                    // it through unchanged to cleanToken.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg()) ==3){
                        ToastUtils.showShort( bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    };
                    // Here success is an equals check on the string "200", unlike the int
                    // comparison in RBUserInfo.
                    if (bean.getCode().equals("200") ){
                        mView.GetAccountByUserReturn(bean);
                    }else {
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }

                }, throwable -> {
                    // Transport or transformer failures end here: the balance error callback fires
                    // and the "GetAccountByUser" tag is cancelled.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });
    }



}
