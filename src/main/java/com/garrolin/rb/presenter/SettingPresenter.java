/*
 * Sends a logout request carrying the given token and tells the SettingIView when the request has
 * ended.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.SettingIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter<SettingIView> {


    private final Context mcontext;
    private  final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    public SettingPresenter(Context context) {
        this.mcontext = context;

        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * The token is sent as the single key "token" in a JSON body, and the subscription is tagged
     * "LoginLogout".
     */
    public void LoginLogout(String token ) {
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginLogout(body)
                .compose(new BaseResponseTransformer<RbSuccessBean >())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginLogout", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                 // The response code is never checked, and the error handler makes the same call.
                 // The view therefore gets LoginLogoutReturn whether or not the server accepted
                 // the logout.
                 mView.LoginLogoutReturn();

                },e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.LoginLogoutReturn();
                    // Runs after the view callback, with the same name used in setRequestTag.
                    mView.cancelRequest("LoginLogout");
                });
    }




}
