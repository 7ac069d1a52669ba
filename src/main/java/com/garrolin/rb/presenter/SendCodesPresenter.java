/*
 * Sends the SMS-code request, logs in with phone and code, then loads the user profile, passing
 * each outcome to a SendCodeIView. LoginPhone moves on to RBUserInfo only on a "200" response,
 * after putting the returned token into TokenManager. RBUserInfo then hands the profile user to
 * UserManager before calling LoginPhoneReturn. All three methods share one loading dialog, showing
 * it before a request and hiding it when a result or error arrives. Each registers its
 * subscription with the view under the method's own name. In any step, a response that makes
 * cleanToken return 3 stores an empty token and opens "/user/rblogin".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.SendCodeIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.manager.UserManager;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.LoginPhoneBean;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Same login flow as SendCodePresenter, but it reports to SendCodeIView and stores the user
 * through com.garrolin.rb.manager.UserManager.
 */
public  class SendCodesPresenter extends BasePresenter<SendCodeIView> {
    /**
     * Shared by all three requests. Created in the constructor.
     */
    UserService userService;
    /**
     * Written only when cleanToken returns 3, and then always with an empty string.
     */
    YbTokenService TokenService;
    private final Context mcontext;
    private  final ProgressLoading progressBar;

    public SendCodesPresenter(Context mContext) {
        this.mcontext = mContext;
        progressBar = ProgressLoading.create(mContext);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    public void LoginGetPhoneCode(String phone, String smsType) {
        // The value 60 reaches the view before the request is built, whatever the outcome turns
        // out to be.
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", smsType);
        // JSON body with the keys "phone" and "smsType".
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginGetPhoneCode(body)
                .compose(new BaseResponseTransformer<RbSuccessBean >())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // A "200" code only toasts success. Other codes forward the server message to
                    // wechatGetSmsSendOerrow.
                    if (bean.getCode().equals("200")) {
                        ToastUtils.showShort( "验证码发送成功");


                    }else {
                        ToastUtils.showShort( bean.getMsg());
                        mView.wechatGetSmsSendOerrow(bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    // On transport errors the view gets a fixed failure message, then the request
                    // is cancelled by its tag.
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });
    }
    /**
     * Submits phone and phoneCode. The view hears about success only later, from RBUserInfo.
     */
    public void LoginPhone(String phone, String phoneCode) {
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginPhone(body)
                .compose(new BaseResponseTransformer<LoginPhoneBean >())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        // Throws a NullPointerException if data or userInfo is null on a "200"
                        // response. Setting the token first means RBUserInfo is called with the
                        // new token already in TokenManager.
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                       // The dialog was hidden at the top of this handler, and RBUserInfo shows it
                       // again.
                       RBUserInfo();

                    }else {
                        ToastUtils.showShort( bean.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.LoginPhoneOnerrowReturn();
                    mView.cancelRequest("LoginPhone");
                });
    }
    /**
     * The result code is numeric here, so it is wrapped with String.valueOf for cleanToken and
     * checked against 200 with ==.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(result -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext, String.valueOf(result.getCode()),result.getMsg())==3){
                        // In this step the code-3 path also toasts the message. A code that is not
                        // 200 then toasts again below.
                        ToastUtils.showShort( result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (result.getCode()==200){
                        UserManager.getInstance().setUser(((UserResult) result.getData()).getCmUser());
                        // Called only after the user has been stored, with the full result object.
                        mView.LoginPhoneReturn(result);
                    }else {
                        ToastUtils.showShort( result.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }


                },e -> {
                    progressBar.hideLoading();
                    // Network failures show a fixed toast and use the same error callback as a
                    // rejected login.
                    ToastUtils.showShort( "网络繁忙");
                    mView.LoginPhoneOnerrowReturn();
                    e.printStackTrace();
                    e.getMessage();

                    mView.cancelRequest("RBUserInfo");
                });
    }

}
