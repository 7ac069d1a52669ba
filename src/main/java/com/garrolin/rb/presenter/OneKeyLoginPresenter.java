/*
 * Drives the one-tap, WeChat and QQ sign-ins for OneKeyLoginIView. Each login posts a one-key JSON
 * body. On a "200" code it stores the returned token in TokenManager and chains into RBUserInfo,
 * which stores the user in UserManager and only then reports success through LoginWecatReturn.
 * Every failure path reports through LoginWecatOnerrowReturn, whichever login kind ran. The
 * loading dialog is created only in setActivity, so setActivity must be called before any request
 * method.
 */
package com.garrolin.rb.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.OneKeyLoginIView;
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

public class OneKeyLoginPresenter  extends BasePresenter<OneKeyLoginIView> {

    /**
     * Stays null until setActivity runs because the constructor does not create it, so showLoading
     * in any request would throw before then.
     */
    private ProgressLoading progressBar;
    private Activity activity ;
    private final Context mcontext;
    UserService userService  ;
    YbTokenService TokenService;

    /**
     * Keeps the activity and builds the loader from it on the first call only; later calls replace
     * the activity but reuse the existing loader.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (progressBar == null){
            progressBar = ProgressLoading.create(activity);
        }
    }

    public OneKeyLoginPresenter(Context context) {
        mcontext = context;
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 一键登录
     */
    public void LoginVerify(String token){
        // The loader shown here is hidden on the login response and shown again by RBUserInfo on
        // success, so it stays visible across both requests.
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The body carries only the token; e.g. LoginVerify("t1") posts the map {token=t1}
        // converted by MapToJsonUtil.
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginVerify(requestBody) .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginVerify", disposable))
                .subscribe(bean -> {

                    progressBar.hideLoading();
                    // Login responses carry the code as a String, so it goes to cleanToken
                    // unchanged. On a result of 3 no toast is shown, and no return follows the
                    // redirect, so the code check below still runs.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg()) ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();;
                    };
                    if (bean.getCode().equals("200")){
                        // The token is stored before RBUserInfo is called, so the follow-up
                        // request starts after TokenManager holds the new value; a null getData()
                        // or getUserInfo() raises a NullPointerException here.
                        TokenManager.getInstance().setToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    // No toast is shown on this error path, unlike RBUserInfo; the view's error
                    // callback runs and the "LoginVerify" tag is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.LoginWecatOnerrowReturn();
                    mView.cancelRequest("LoginVerify");
                });
    }

    /**
     * 微信登录
     */
    public void LoginWecat(String code){
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        // The subscription is tagged "LoginPhone", the same tag LoginQq uses, so both error paths
        // cancel under one name.
        userService.LoginWechat(requestBody) .compose(new BaseResponseTransformer<>())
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
     * qq登录
     */
    public void LoginQq(String accessToken){
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("accessToken",accessToken);
        // e.g. LoginQq("abc") posts {accessToken=abc}; the rest of the flow matches LoginWecat.
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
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
     * Second step of each login in this class, and the only step that reports success to the view.
     * It is public, so it can also be called directly without a login first.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(result -> {
                    progressBar.hideLoading();
                    // This response's code is an int, so String.valueOf turns e.g. 200 into "200"
                    // for cleanToken; on a result of 3 the server message is also toasted before
                    // the redirect.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(result.getCode()),result.getMsg()) ==3){
                        ToastUtils.showShort(result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    };
                    if (result.getCode() ==200){
                        // The user from getCmUser() is stored in UserManager before the view
                        // callback, so it is already set when LoginWecatReturn runs.
                        UserManager.getInstance().setUser(result.getData().getCmUser());
                        mView.LoginWecatReturn(result);
                    }else {
                        ToastUtils.showShort(result.getMsg());
                        mView.LoginWecatOnerrowReturn();
                    }
                }, throwable -> {
                    // A failure here reaches the same LoginWecatOnerrowReturn as a failed login,
                    // so the callback alone does not show which step failed.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    mView.LoginWecatOnerrowReturn();
                    throwable.printStackTrace();
                    String error = throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }

}
