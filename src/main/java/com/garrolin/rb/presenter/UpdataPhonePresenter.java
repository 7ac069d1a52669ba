/*
 * Handles the phone-binding flow: sending an SMS code, binding a phone number with a code, and
 * fetching the user's third-party account into Hawk storage. The two request methods each build a
 * JSON body from a two-key map and register the disposable under a tag. They then run the token
 * check and report through UpdataPhoneIView. getThird instead uses RxUtil.applyScheduler and keeps
 * no tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.iview.UpdataPhoneIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.libbase.utils.rx.RxUtil;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UpdataPhonePresenter extends BasePresenter<UpdataPhoneIView> {
    private final Context mcontext;
    YbTokenService TokenService;
    UserService userService;
    private final ProgressLoading progressBar;
    public UpdataPhonePresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     *获取三方用户信息
     * */
    public void getThird() {
        // The account is stored under the "userThird" key only when the result, its data and the
        // other-account field are all non-null, and only then is saveSucc called. Otherwise
        // nothing is saved and the view hears nothing. An error just toasts a fixed message.
        userService.getThirdResult().compose(RxUtil.applyScheduler())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getData() != null && result.getData().getOtherAccount() != null) {
                            Hawk.put("userThird", result.getData().getOtherAccount());
                            mView.saveSucc();
                        }
                    }
                }, e -> {
                    ToastUtils.showShort("更新用户信息失败");
                });
    }
    /**
     * 登录-获取验证码
     * */
    public void LoginGetPhoneCode(String phone ,String smsType ) {
        // The view receives 60 before the request is sent, so it gets this even when the request
        // later fails. The failure paths then report through wechatGetSmsSendOerrow.
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        // The body becomes {"phone": phone, "smsType": smsType} as JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("smsType",smsType);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        userService.LoginGetPhoneCode(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // On "200" only a toast is shown, and no view callback is made.
                    if(bean.getCode().equals("200")){
                        ToastUtils.showShort("验证码发送成功");
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.wechatGetSmsSendOerrow(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    // A transport error passes a fixed text to the view, since there is no server
                    // message to forward.
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });
    }

    /**
     * 用户-绑定手机信息
     * */
    public void BindPhone(String phone, String phoneCode) {
        progressBar.showLoading();
        // The body becomes {"phone": phone, "phoneCode": phoneCode} as JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("phoneCode",phoneCode);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        userService.BindPhone(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BindPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Only a "200" reaches the view. A different code just toasts the server
                    // message, and a transport error only cancels the tag, so the view gets no
                    // callback in either failure case.
                    if(bean.getCode().equals("200")){
                        mView.BindPhoneReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.cancelRequest("BindPhone");
                });
    }
}
