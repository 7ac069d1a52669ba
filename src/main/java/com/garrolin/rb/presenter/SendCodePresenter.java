/*
 * Runs phone login in three steps: request an SMS code, submit the phone and code, then fetch the
 * user profile. LoginGetPhoneCode and LoginPhone send JSON bodies built from maps by
 * MapToJsonUtil. On success, LoginPhone stores the returned token in TokenManager and then calls
 * RBUserInfo. RBUserInfo saves the user in UserManager and tells the view the login finished. Each
 * step shows the shared loading dialog before its request and hides it at the start of both
 * handlers. In every step, a cleanToken result of 3 stores an empty token and opens the login
 * route.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.SendCodeLoginIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.LoginPhoneBean;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;
import com.garrolin.rb.util.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public  class SendCodePresenter extends BasePresenter<SendCodeLoginIView> {
    /**
     * Built once in the constructor. All three requests go through it.
     */
    UserService userService;
    /**
     * Only used to store an empty token when cleanToken returns 3.
     */
    YbTokenService TokenService;
    private final Context mcontext;
    private  final ProgressLoading progressBar;

    public SendCodePresenter(Context mContext) {
        this.mcontext = mContext;
        progressBar = ProgressLoading.create(mContext);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /**
     * The view receives 60 through wechatGetSmsSendReturn before anything is sent, so it gets that
     * value even if the request later fails.
     */
    public void LoginGetPhoneCode(String phone, String smsType) {
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", smsType);
        // The body is JSON with the keys "phone" and "smsType", holding the values exactly as
        // given.
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginGetPhoneCode(body)
                .compose(new BaseResponseTransformer<RbSuccessBean >())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // Code 3 clears the token and opens the login route. The "200" check below
                    // still runs afterwards.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // On "200", only a success toast is shown and the view gets no further
                    // callback. Any other code sends the server message both to a toast and to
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
                    // Transport errors pass a fixed message to the view instead of a server one.
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });
    }
    /**
     * Sends "phone" and "phoneCode" as a JSON body. On success it does not call the view directly
     * but hands off to RBUserInfo.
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
                        // The token is read from data.userInfo, so a "200" response with either of
                        // those null throws a NullPointerException here. The token is stored
                        // before RBUserInfo is called, so the profile request starts after
                        // TokenManager holds the new token.
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                       // This handler has already hidden the dialog, and RBUserInfo shows it again
                       // for the second request.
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
     * Uses applyScheduler from BasePresenter rather than BaseResponseTransformer, and its result
     * carries a numeric code. The code is therefore turned into a string for cleanToken and
     * compared with 200 as a number.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(result -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext, String.valueOf(result.getCode()),result.getMsg())==3){
                        // Unlike the other steps, code 3 also toasts the server message here. If
                        // that code is not 200, the else branch below shows the message a second
                        // time.
                        ToastUtils.showShort( result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (result.getCode()==200){
                        // Assumes the data of a 200 result is a UserResult; the cast throws
                        // otherwise. UserManager here is com.garrolin.rb.util.manager.UserManager.
                        UserManager.getInstance().setUser(((UserResult) result.getData()).getCmUser());
                        // LoginPhoneReturn receives the whole result, and only after UserManager
                        // has been given the user.
                        mView.LoginPhoneReturn(result);
                    }else {
                        ToastUtils.showShort( result.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }


                },e -> {
                    progressBar.hideLoading();
                    // Failures show a fixed toast and report the same login error callback as a
                    // non-200 code.
                    ToastUtils.showShort( "网络繁忙");
                    mView.LoginPhoneOnerrowReturn();
                    e.printStackTrace();
                    e.getMessage();

                    mView.cancelRequest("RBUserInfo");
                });
    }

}
