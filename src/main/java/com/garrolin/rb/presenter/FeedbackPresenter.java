/*
 * Submits user feedback text with a mail address and reports the result to FeedbackIView.
 * AddFeedbackInfo shows the loading dialog and packs both fields into a map. MapToJsonUtil turns
 * the map into a JSON RequestBody, which UserService sends. The reply is hidden-then-checked like
 * the other presenters: a cleanToken result of 3 toasts, blanks the token and opens
 * "/user/rblogin", and then "200" decides success.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.FeedbackIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FeedbackPresenter  extends BasePresenter<FeedbackIView> {
        YbTokenService TokenService;
UserService userService;
private final Context mcontext;
private final ProgressLoading progressBar;

public FeedbackPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService=new YbTokenService();
        userService=new userImpl();
        progressBar=ProgressLoading.create(mcontext);
        }
        /**
         * Neither field is checked here; empty or null values are put into the map and sent as
         * given.
         */
        public void AddFeedbackInfo(String feedbackContent,String userMail) {
        progressBar.showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("feedbackContent",feedbackContent);
            map.put("userMail",userMail);
            RequestBody requestBody = MapToJsonUtil.MapToJson(map);
            userService.AddFeedbackInfo(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddFeedbackInfo", disposable))
                .subscribe(t -> {
                    progressBar.hideLoading();
                    // String.valueOf gives cleanToken text even when the code is null, where it
                    // becomes "null".
                    int code = ClearTokenUtils.cleanToken(mcontext, String.valueOf(t.getCode()), t.getMsg());
                    if (code == 3) {
                        ToastUtils.showShort(t.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Success passes the whole reply to the view; other codes call the error
                    // callback, then toast the server message.
                    if (t.getCode().equals("200")) {
                        mView.AddFeedbackInfoReturn(t);
                    } else {
                        mView.AddFeedbackInfoOnerrowReturn();
                        ToastUtils.showShort(t.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AddFeedbackInfoOnerrowReturn();
                    mView.cancelRequest("AddFeedbackInfo");
                });
        }

}
