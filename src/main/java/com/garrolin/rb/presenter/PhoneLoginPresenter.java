/*
 * Handles the SMS code request and the WeChat, QQ and one-tap token sign-ins for PhoneLoginIView.
 * LoginGetPhoneCode is a single request whose result goes straight to the view. The three logins
 * post a one-key JSON body, store the returned token in TokenManager on a "200" code and chain
 * into RBUserInfo. RBUserInfo stores the user in UserManager and only then calls LoginWecatReturn.
 * The loader is built in the constructor, and each request shows it first and hides it on every
 * outcome. A cleanToken result of 3 clears the saved token and opens /user/rblogin, without
 * stopping the success check that follows.
 */
package com.garrolin.rb.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.PhoneLoginIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.manager.UserManager;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PhoneLoginPresenter  extends BasePresenter<PhoneLoginIView> {

private final Context mcontext;
        /**
         * Created in the constructor, so every request method can show it whether or not
         * setActivity was called.
         */
        private ProgressLoading progressBar;
        UserService userService  ;
        YbTokenService TokenService;

/**
 * Builds a loader from the activity only when the field is null; the constructor already created
 * one from the context, so a call after construction keeps that one.
 */
public void setActivity(Activity activity ) {
        if (progressBar == null){
        progressBar = ProgressLoading.create(activity);
        }
        }

public PhoneLoginPresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        userService = new userImpl();
        TokenService = new YbTokenService();

        }


/**
 * 获取验证码
 */
public void LoginGetPhoneCode(String phone, String smsType) {
        // Sends phone and smsType as a JSON body. On a 200 code the bean is handed to the view,
        // which shows the code-sent toast; otherwise the server message is shown.
        progressBar.showLoading();
        // Phone and smsType go in exactly as given, with no null or empty check, and MapToJsonUtil
        // turns the two-entry map into the request body.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("smsType",smsType);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginGetPhoneCode(requestBody)
        .compose(new BaseResponseTransformer<>())
        .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
        .subscribe(bean -> {
        progressBar.hideLoading();
        // The String code goes straight to cleanToken; a result of 3 clears the token and
        // redirects, and the success check below still runs.
        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg()) ==3){
        TokenService.saveStringToken("");
        ARouter.getInstance().build("/user/rblogin").navigation();;
        };
        if (bean.getCode().equals("200")){
        mView.LoginGetPhoneCodeReturn(bean);
        }else {
        ToastUtils.showShort(bean.getMsg());
        mView.LoginGetPhoneCodeOnerrowReturn();
        }
        }, throwable -> {
        // On a transport or transformer error no toast is shown; the code-request error callback
        // runs and the "LoginGetPhoneCode" tag is cancelled.
        progressBar.hideLoading();
        throwable.printStackTrace();
        String error = throwable.getMessage();
        mView.LoginGetPhoneCodeOnerrowReturn();
        mView.cancelRequest("LoginGetPhoneCode");
        });
        }
    /**
     * 微信登录
     */
    public void LoginWecat(String code){
        // Same steps as LoginQq and LoginVerify: hide the loader, check cleanToken, then on "200"
        // store the token and move on to RBUserInfo.
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        // Tagged "LoginPhone", shared with LoginQq, so either method's error path cancels under
        // that same name.
        userService.LoginWechat(requestBody) .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg()) ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();;
                    };
                    if (bean.getCode().equals("200")){
                        // The token is stored first, so RBUserInfo is issued only after
                        // TokenManager holds this login's token; a null getData() or getUserInfo()
                        // raises a NullPointerException here.
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.LoginWecatOnerrowReturn();
                    mView.cancelRequest("LoginPhone");
                });
    }
    /**
     * qq登录
     */
    public void LoginQq(String accessToken){
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("accessToken",accessToken);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        // Posts {accessToken=<value>} and otherwise follows LoginWecat's steps, including the
        // shared "LoginPhone" tag.
        userService.LoginQq(requestBody) .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg()) ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();;
                    };
                    if (bean.getCode().equals("200")){
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();

                    }else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.LoginWecatOnerrowReturn();
                    mView.cancelRequest("LoginPhone");
                });
    }


    /**
     * Final step of each login method in this class; the loader hidden by the login response is
     * shown again until this reply arrives.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(result -> {
                    progressBar.hideLoading();
                    // Here the code is an int: String.valueOf turns 200 into "200" for cleanToken,
                    // and success is a numeric ==200 test; a cleanToken result of 3 also toasts
                    // the server message.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(result.getCode()),result.getMsg()) ==3){
                        ToastUtils.showShort(result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    };
                    if (result.getCode() ==200){
                        // The user is stored in UserManager before the view is told, so it is
                        // already set when LoginWecatReturn runs.
                        UserManager.getInstance().setUser(result.getData().getCmUser());
                        mView.LoginWecatReturn(result);
                    }else {
                        ToastUtils.showShort(result.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    // Only this step of the login chain shows the network-busy toast on failure;
                    // the view still gets LoginWecatOnerrowReturn, as for a failed login.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    mView.LoginWecatOnerrowReturn();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }
    /**
     * Takes a token instead of a code and tags its subscription "LoginVerify"; the response
     * handling matches the other logins.
     */
    public void LoginVerify(String token){
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginVerify(requestBody) .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginVerify", disposable))
                .subscribe(bean -> {

                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg()) ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();;
                    };
                    if (bean.getCode().equals("200")){
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.LoginWecatOnerrowReturn();
                    mView.cancelRequest("LoginVerify");
                });
    }

}
