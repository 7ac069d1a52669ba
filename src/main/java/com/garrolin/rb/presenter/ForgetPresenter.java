/*
 * Drives a forgot-password screen: SendCode requests a verification code, and ForgetPswd submits
 * phone, code and new password. SendCode runs only when Validator accepts the phone and the view
 * agrees to start a 60-second countdown. A failed send ends the countdown with the server message
 * or a fixed failure text. Success here is the integer code 10000 rather than "200", and neither
 * method runs the token check.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ForgetIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.Validator;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

public class ForgetPresenter extends BasePresenter<ForgetIView> {
  private final ProgressLoading progressBar;
  private final YbTokenService TokenService;
  UserService userService;
  private final Context mcontext;
  /**
   * Takes an AppCompatActivity and stores it as a plain Context for the loading dialog.
   */
  public ForgetPresenter(AppCompatActivity mcontext) {
    this.mcontext = mcontext;
    userService=new userImpl();
    TokenService=new YbTokenService();
    progressBar=ProgressLoading.create(mcontext);
  }

  /**
   * 获取验证码
   *
   * @param phone 电话号码
   */

  public void SendCode(String phone) {
    // The order matters: an invalid phone toasts and returns before countingDown is asked, so no
    // countdown starts, and a false from countingDown(60) also stops the request.
    if (!validatePhone(phone)|| !mView.countingDown(60)) {
      return;
    }

    userService.SendCode(phone).compose(new BaseResponseTransformer<>())
            .doOnSubscribe(disposable -> mView.setRequestTag("SendCode", disposable))
            .subscribe(t -> {
              // Any code other than 10000 ends the countdown with the server's message, letting
              // the view restore its send button state.
              if (t.getCode()==10000){
                ToastUtils.showShort("验证码发送成功");
              }else {
                mView.countEnd(t.getMsg());
              }

            }, throwable -> {
              // A failed request ends the countdown with a fixed failure text, then cancels the
              // "SendCode" tag.
              mView.countEnd("请求失败");
              mView.cancelRequest("SendCode");
            });

  }

  /**
   * Phone, code and password are sent as given; nothing here validates them before the request.
   */
  public void ForgetPswd(String phone,String code,String password) {
    progressBar.showLoading();

    userService.ForgetPswd(phone,code,password)
            .compose(new BaseResponseTransformer<>())
            .doOnSubscribe(disposable -> mView.setRequestTag("ForgetPswd", disposable))
            .subscribe(t -> {
              progressBar.hideLoading();
                // Only 10000 reaches ForgetPswdReturn; other codes just toast the server message
                // and the view gets no callback.
                if (t.getCode()==10000){
                  mView.ForgetPswdReturn(t);
                } else {
                  ToastUtils.showShort(t.getMsg());
                }

            }, throwable -> {
              progressBar.hideLoading();
              ToastUtils.showShort("网络繁忙");
              throwable.printStackTrace();
              throwable.getMessage();
              mView.cancelRequest("ForgetPswd");
            });
  }



  /**
   * Validator.checkPhone returns null for an accepted number; any other value is the reason, which
   * is toasted and makes the check fail.
   */
  private boolean validatePhone(String username) {
    String usernameMsg = Validator.checkPhone(username);
    if (usernameMsg != null) {
      ToastUtils.showShort(usernameMsg);
      return false;
    }
    return true;
  }

}
