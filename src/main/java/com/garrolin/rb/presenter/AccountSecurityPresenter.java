/*
 * Presenter for the account security screen that sends three requests through UserService: load
 * the other linked accounts, bind WeChat by code and bind QQ by access token. Each method shows a
 * loading dialog, wraps the call in BaseResponseTransformer and registers the Disposable with the
 * view under a tag. On a response it hides the dialog and passes the code and message to
 * ClearTokenUtils.cleanToken. A result of 3 clears the saved token and opens the login route. The
 * normal check still runs after that: code '200' goes to the success callback, and any other code
 * shows the message.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.AccountSecurityIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.bean.UserOtherAccountBean;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/*
 *账号安全
 * */
public class AccountSecurityPresenter extends BasePresenter<AccountSecurityIView> {
    YbTokenService TokenService;
    UserService userService;
    /**
     * progressBar
     */
    private final ProgressLoading progressBar;
    /**
     * 上下文对象
     */
    private final Context mcontext;

    /**
     * Each presenter builds its own service and token objects; the loading dialog is tied to the
     * given context.
     */
    public AccountSecurityPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }

    /*
     * UserOtherAccount
     * */
    public void UserOtherAccount() {
        progressBar.showLoading();
        userService.UserOtherAccount()
                .compose(new BaseResponseTransformer<UserOtherAccountBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The tag lets the view track and cancel this request; the error path
                        // cancels the same tag.
                        mView.setRequestTag("UserOtherAccount", disposable);
                    }
                })
                .subscribe(new Consumer<UserOtherAccountBean>() {
                    @Override
                    public void accept(UserOtherAccountBean beanBaseResponse) {
                        progressBar.hideLoading();
                        //验证是否正确
                        int code = ClearTokenUtils.cleanToken(mcontext, String.valueOf(beanBaseResponse.getCode()), beanBaseResponse.getMsg());
                        // Case 3 shows the server message, clears the stored token and opens
                        // login; the code check below still runs afterwards, so a code other than
                        // '200' also reaches the error callback.
                        switch (code) {
                            case 3:
                                ToastUtils.showShort(beanBaseResponse.getMsg());
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                break;
                        }
                        // The code is compared as text, and '200' is the only success value.
                        if (beanBaseResponse.getCode().equals("200")) {
                            mView.UserOtherAccountReturn(beanBaseResponse);
                        } else {
                            mView.UserOtherAccountOnerrowReturn();
                            ToastUtils.showShort(beanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or transformer failures hide the dialog, show a generic busy
                        // toast, give the error callback and cancel the tag.
                        progressBar.hideLoading();
                        ToastUtils.showShort("网络繁忙");
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.UserOtherAccountOnerrowReturn();
                        mView.cancelRequest("UserOtherAccount");
                    }
                });
    }

    /**
     * 绑定微信
     */
    public void bindWechat(String code) {
        progressBar.showLoading();
        // The code is the only field of the JSON body that MapToJsonUtil builds from this map.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("code", code);
        RequestBody body = MapToJsonUtil.MapToJson(parameter);
        userService.bindWechat(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // This request is registered under the tag 'BindPhone', and the error path
                        // cancels that same tag.
                        mView.setRequestTag("BindPhone", disposable);
                    }
                })
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean authCode) {
                        progressBar.hideLoading();
                        //验证是否正确
                        int count = ClearTokenUtils.cleanToken(mcontext, authCode.getCode(), authCode.getMsg());
                        // Case 3 clears the token and opens login with no toast, unlike
                        // UserOtherAccount; the code check below still runs.
                        switch (count) {
                            case 3:
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                break;
                        }
                        // Only code '200' reaches BindWecatReturn; any other code just shows the
                        // server message, with no view callback.
                        if (authCode.getCode().equals("200")) {
                            mView.BindWecatReturn(authCode);
                        } else {
                            ToastUtils.showShort(authCode.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a thrown error the view gets no callback; the dialog is hidden, a
                        // toast is shown and the tag cancelled.
                        progressBar.hideLoading();
                        ToastUtils.showShort("网络繁忙");
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.cancelRequest("BindPhone");
                    }
                });
    }

    /**
     * 绑定QQ
     */
    public void bindQq(String accessToken) {
        progressBar.showLoading();
        Map<String, Object> parameter = new HashMap<>();
        // The QQ access token is the only field of the JSON body.
        parameter.put("accessToken", accessToken);
        RequestBody body = MapToJsonUtil.MapToJson(parameter);
        userService.bindQq(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mView.setRequestTag("bindQq", disposable);
                    }
                })
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean authCode) {
                        progressBar.hideLoading();
                        //验证是否正确
                        int count = ClearTokenUtils.cleanToken(mcontext, authCode.getCode(), authCode.getMsg());
                        // As in bindWechat, case 3 clears the token and opens login without a
                        // toast, and the code check below still runs.
                        switch (count) {
                            case 3:
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                break;
                        }
                        if (authCode.getCode().equals("200")) {
                            // A successful QQ bind is reported through BindWecatReturn, the
                            // callback that bindWechat also uses.
                            mView.BindWecatReturn(authCode);
                        } else {
                            ToastUtils.showShort(authCode.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        // No view callback on a thrown error; the dialog is hidden, a toast is
                        // shown and the tag cancelled.
                        ToastUtils.showShort("网络繁忙");
                        mView.cancelRequest("bindQq");
                    }
                });
    }
}
