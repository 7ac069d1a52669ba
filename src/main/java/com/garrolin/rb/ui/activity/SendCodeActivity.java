/*
 * Screen where the user types the SMS code for the phone number passed in by route. afterViews
 * builds the presenter, shows the number, and wires the code input so that a completed code goes
 * to mPresenter.LoginPhone. It then starts a 60-second countdown that keeps the resend button
 * disabled. Presenter callbacks drive the rest: a resend success restarts the countdown, a resend
 * error cancels it through the shared countTag, a login error clears the input, and a login
 * success closes the login screens.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.rb.iview.SendCodeIView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.SendCodesPresenter;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.ui.weight.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/rbsendcode")
public class SendCodeActivity extends BaseMvpActivity<SendCodesPresenter> implements SendCodeIView {
    @BindView(4734)
    TextView tv_Mobile;
    @BindView(4771)
    VerificationCodeView vc_CodeInput;
    @BindView(4736)
    TextView tv_SendCodeDown;
    @BindView(4735)
    TextView tv_SendCode;

    /**
     * Filled from the Intent extra of the same name by the ARouter injector; it stays null when
     * the caller did not supply it.
     */
    String intent_ReadDetailTag;

    String mobile;

    Observable<Long> observable;

    Observer<Long> observer;

    /**
     * Key under which onSubscribe registers the countdown's Disposable and under which countEnd
     * cancels it; both places must use this same string.
     */
    String countTag = "user_login_countingdown";

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_code;
    }

    public void initData() {

    }

    @Override
    public void afterViews() {
        // The presenter must exist before initView and countingDown run, since the input listener
        // and the resend button both call into it.
        mPresenter = new SendCodesPresenter(this);
        mPresenter.mView = this;
        initData();
        initView();
        // Starts the countdown on entry, so the resend button stays disabled for the first 60
        // seconds even before any resend.
        countingDown(60);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initListener() {
        //输入完成的监听
        vc_CodeInput.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                //在输入的时候会一直调用这里，得到当前的输入框的内容
                Log.e("输入中", content);
            }

            @Override
            public void onComplete(View view, String content) {
                //输入完成
                Log.e("输入完成", content);
                // mobile comes unchanged from the Intent and is sent together with the full
                // entered code.
                mPresenter.LoginPhone(mobile, content);
            }
        });
    }

    public void clearVC() {
        vc_CodeInput.setEmpty();
    }

    private void initView() {
        tv_Mobile.setText(mobile);
        initListener();
    }

    @OnClick(4553)
    public void rl_Back() {
        finish();
    }

    @OnClick(4735)
    public void aSendCodeLogin_Txt_SendCode() {
        mPresenter.LoginGetPhoneCode(mobile, "1");
    }

    @Override
    public void wechatGetSmsSendReturn(int countingdown) {
        //计时器计时
        countingDown(countingdown);
    }

    @Override
    public void wechatGetSmsSendOerrow(String errormsg) {
        //终止计时器发出提示 并且复原计时器控件
        countEnd(errormsg);
    }

    @Override
    public void LoginPhoneReturn(ServerResult<UserResult> result) {
        //验证成功返回内容
        OpenInstall.reportRegister();
        if ((intent_ReadDetailTag)==null){
            finishActivity(OneKeyLoginActivity.class);
            finishActivity(LoginPhoneActivity.class);
            finishActivity(SendCodeActivity.class);
        }else {
            finishActivity(OneKeyLoginActivity.class);
            finishActivity(LoginPhoneActivity.class);
            finishActivity(SendCodeActivity.class);
        }
    }

    @Override
    public void LoginPhoneOnerrowReturn() {
        //验证失败返回内容
        clearVC();
    }

    /**
     * Disables and deselects the resend button, then emits the seconds remaining once per second
     * on the main thread. Returns false when countingdown is below 1, in which case the button is
     * re-enabled at once and no timer starts. Returns true when a countdown was started.
     */
    public boolean countingDown(int countingdown) {
        try {
            RxView.enabled(tv_SendCode).accept(false);
            RxView.selected(tv_SendCode).accept(false);
            if (countingdown < 1) {
                //小于1秒的时候，恢复可点击状态
                RxView.enabled(tv_SendCode).accept(true);
                return false;
            }
        } catch (Exception e) {
            // The RxBinding consumers declare throws Exception; a failure here is only logged, and
            // the countdown is still built below.
            e.printStackTrace();
        }
        observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(countingdown)  //设置总共发送的次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // interval emits 0, 1, 2 and so on. With countingdown 60, the first tick
                        // after one second maps to 60 - (0 + 1) = 59, and the sixtieth tick, index
                        // 59, maps to 0. Together, take and map therefore end exactly on zero.
                        return (countingdown - (aLong + 1));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer = new Observer<Long>() {
            // Registering under countTag is what lets countEnd find and cancel this running
            // countdown.
            @Override
            public void onSubscribe(Disposable d) {
                //将Disposable统一管理
                setRequestTag(countTag, d);
            }

            @Override
            public void onNext(Long countNum) {
                try {
                    // Zero is the last value emitted, so this branch is where the button becomes
                    // clickable again and regains its highlight color. Every earlier tick shows
                    // the remaining seconds with an "s" suffix, with the button text in grey.
                    if (countNum == 0) {
                        tv_SendCodeDown.setVisibility(View.GONE);
                        tv_SendCode.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                        RxView.enabled(tv_SendCode).accept(true);
                        RxView.selected(tv_SendCode).accept(true);
                    } else {
                        tv_SendCodeDown.setVisibility(View.VISIBLE);
                        tv_SendCode.setTextColor(getResources().getColor(R.color.color_999999));
                        RxTextView.text(tv_SendCodeDown).accept(countNum + "s");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        return true;
    }

    /**
     * 获取验证码失败 结束计时器并发出提示
     * @param counterrorMsg
     */
    public boolean countEnd(String counterrorMsg) {
        // A null or empty message returns false and leaves the countdown running and the button
        // state as it was. Only a non-empty message shows the toast, cancels the timer and
        // restores the button.
        if (StringUtils.isNotEmpty(counterrorMsg)) {
            ToastUtils.showShort(counterrorMsg);
            try {
                // Passes the same countTag that onSubscribe registered the countdown under, so the
                // request cancelled is the running timer.
                cancelRequest(countTag);
                tv_SendCode.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                tv_SendCodeDown.setVisibility(View.GONE);
                RxView.enabled(tv_SendCode).accept(true);
            } catch (Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
            return true;
        } else {
            return false;
        }
    }
}
