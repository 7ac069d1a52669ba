/*
 * Lets the user bind a new phone number by entering it with an SMS code. Two text watchers restyle
 * the bind button whenever either field changes, and the send-code tap asks UpdataPhonePresenter
 * for a code. The presenter reports a countdown length through wechatGetSmsSendReturn, which runs
 * a per-second RxJava ticker on the send-code button, or a message through wechatGetSmsSendOerrow,
 * which stops that ticker. A bind tap calls BindPhone; success triggers getThird, and the screen
 * closes when saveSucc arrives.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.rb.iview.UpdataPhoneIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.UpdataPhonePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/updataphone")
public class UpdataPhoneActivity extends BaseMvpActivity<UpdataPhonePresenter> implements UpdataPhoneIView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_phone;
    }

    @BindView(R.id.aUpdataPhone_Edt_Phone)
    EditText aUpdataPhone_Edt_Phone;
    @BindView(R.id.aUpdataPhone_Txt_SendCode)
    TextView aUpdataPhone_Txt_SendCode;
    @BindView(R.id.aUpdataPhone_Edt_SendCode)
    EditText aUpdataPhone_Edt_SendCode;
    @BindView(R.id.aUpdataPhone_Layout_BindPhone)
    RelativeLayout aUpdataPhone_Layout_BindPhone;


    /**
     * Key under which the countdown's Disposable is registered in onSubscribe, and the one that
     * countEnd cancels.
     */
    String countTag = "user_login_countingdown";
    /**
     * Both are replaced each time a countdown starts.
     */
    Observable<Long> observable;
    Observer<Long> observer;

    @Override
    public void afterViews() {
        mPresenter = new UpdataPhonePresenter(this);   //注入Presenter

        mPresenter.mView = this;

        //初始化监听器
        initListener();
    }

    private void initListener(){
        // The two watchers follow one rule: the button gets the active background only when the
        // phone holds at least 11 characters and the code field is not empty, so editing either
        // field recomputes it.
        aUpdataPhone_Edt_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检测长度
                if (s.length() < 11) {
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                } else {
                    //检测是否有验证码
                    if (aUpdataPhone_Edt_SendCode.getText().toString().length() > 0) {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    }else{
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        aUpdataPhone_Edt_SendCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (aUpdataPhone_Edt_Phone.getText().toString().length() < 11) {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    } else {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    }
                }else{
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    //返回
    @OnClick(R.id.aUpdataPhone_Img_Back)
    public void aUpdataPhone_Img_Back(){
        finish();
    }
    //发送
    @OnClick(R.id.aUpdataPhone_Txt_SendCode)
    public void aUpdataPhone_Txt_SendCode(){
        // A code is requested only for exactly 11 characters, which is stricter than the
        // at-least-11 check used by the watchers and the bind tap.
        if(aUpdataPhone_Edt_Phone.getText().toString().length()==11){
            mPresenter.LoginGetPhoneCode(aUpdataPhone_Edt_Phone.getText().toString(),"1");
        }else{
            ToastUtils.showShort("请输入正确手机号");
        }
    }
    //换绑
    @OnClick(R.id.aUpdataPhone_Layout_BindPhone)
    public void aUpdataPhone_Layout_BindPhone(){
        // The phone check runs before the code check, so a short phone number is reported even
        // when the code field is empty too.
        if(aUpdataPhone_Edt_Phone.getText().toString().length()<11){
            ToastUtils.showShort("请输入手机号");
            return;
        }else{
            if(aUpdataPhone_Edt_SendCode.getText().toString().length()>0){
                mPresenter.BindPhone(aUpdataPhone_Edt_Phone.getText().toString(),aUpdataPhone_Edt_SendCode.getText().toString());
            }else{
                ToastUtils.showShort("请输入验证码");
                return;
            }
        }
    }

    @Override
    public void BindPhoneReturn(RbSuccessBean rbSuccessBean) {
        // The screen is not closed here; closing waits for the saveSucc callback.
        ToastUtils.showShort("换绑成功");
        mPresenter.getThird();
    }

    @Override
    public void saveSucc() {
        finish();
    }

    @Override
    public void wechatGetSmsSendReturn(int countingTime) {
        //倒计时显示防重发按钮
        countingDown(countingTime);
    }

    @Override
    public void wechatGetSmsSendOerrow(String msg) {
        countEnd(msg);
    }

    /**
     * Disables the send-code button, then counts down from countingTime to 0 in one-second steps,
     * showing the seconds left and re-enabling the button at 0. A value below 1 re-enables the
     * button at once and returns false without starting a timer. The ticker emits 0, 1, 2 and so
     * on, take keeps countingTime ticks, and the results are observed on the main thread because
     * they change the view.
     */
    public boolean countingDown(int countingTime) {
        try {
            //倒计时
            RxView.enabled(aUpdataPhone_Txt_SendCode).accept(false);
            RxView.selected(aUpdataPhone_Txt_SendCode).accept(false);
            // An early return leaves the button disabled unless it is re-enabled here.
            if (countingTime < 1){
                RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //在某一个时间间隔的时间内触发任务
        observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(countingTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns tick n into the seconds left: with countingTime 60, the first tick
                        // after one second shows 59 and the 60th shows 0.
                        return countingTime - (aLong + 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        //Observer观察者
        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription under countTag is what lets countEnd cancel a
                // running countdown.
                setRequestTag(countTag, d);
            }

            @Override
            public void onNext(Long value) {
                try {
                    // The last tick, value 0, restores the button's enabled and selected states
                    // and its plain label, so no extra step is needed when the timer completes.
                    if (value == 0) {
                        RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                        RxView.selected(aUpdataPhone_Txt_SendCode).accept(true);
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
                    } else {
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码" + "(" + value + "秒)");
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
        // Subscribing starts the timer; the first value arrives after one second.
        observable.subscribe(observer);
        return true;
    }

    // 根据返回msg判断是否结束倒计时
    public boolean countEnd(String msg) {
        // An empty message leaves a running countdown untouched and returns false; otherwise the
        // countdown is cancelled and the button re-enabled at once.
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtils.showShort(msg);
            try {
                cancelRequest(countTag);
                RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
            } catch (Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
            return true;
        } else {
            return false;
        }
    }


}
