/*
 * Login screen offering SMS, WeChat and QQ sign-in, each gated on the agreement checkbox being
 * ticked. afterViews builds the presenter, the WeChat auth request and the QQ client, then wires
 * the QQ button and a phone watcher that dims a background view below 11 characters. A successful
 * SMS-code request opens /user/rbsendcode with the typed number and intent_ReadDetailTag. WeChat
 * authorization arrives as an event whose data goes to the presenter, while QQ results return
 * through onActivityResult into BaseUiListener, which sends the access token on. A WeChat login
 * result reports registration to OpenInstall and closes this screen and OneKeyLoginActivity.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.rb.iview.PhoneLoginIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.PhoneLoginPresenter;
import com.garrolin.rb.server.entity.UserResult;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/user/rblogin")
public class LoginPhoneActivity extends BaseMvpActivity<PhoneLoginPresenter> implements PhoneLoginIView {
    @BindView(R.id.aPhoneLogin_Edt_Phone)
    EditText aPhoneLogin_Edt_Phone;
    @BindView(R.id.aLoginPhone_View_Bg)
    View aLoginPhone_View_Bg;
    /**
     * Event code that receiveEvent treats as a completed WeChat authorization; the event's data is
     * passed to LoginWecat as a string.
     */
    public static final int WeCat_AuthorCLOSE = 1118481;
    String intent_ReadDetailTag;
    @BindView(R.id.aLoginPhone_Img_QQ)
    LinearLayout aLoginPhone_Img_QQ;
    @BindView(R.id.aLoginPhone_CheckBox_Check)
    CheckBox aLoginPhone_CheckBox_Check;
    /**
     * QQ
     */
    private BaseUiListener mIUiListener;
    Tencent mTencent;
    SendAuth.Req req;
    Handler mHandler = new Handler();
    UserInfo mUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void afterViews() {
        mPresenter = new PhoneLoginPresenter(this);
        mPresenter.mView = this;
        // The WeChat request is built once here and reused for every tap of the WeChat button.
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIUiListener = new BaseUiListener();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        initListener();
    }

    private void initListener() {
        aLoginPhone_Img_QQ.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The agreement check comes first, so nothing reaches the QQ SDK until the box is
                // ticked; a tap while the session is already valid does nothing further.
                if (!aLoginPhone_CheckBox_Check.isChecked()) {
                    ToastUtils.showShort("请勾选协议与政策");
                    return;
                }
                if (!mTencent.isSessionValid()) {
                    Log.e("mTencent", mTencent.getAppId() + "......" + mTencent.getOpenId());
                    mTencent.login(LoginPhoneActivity.this, "all", mIUiListener);
                    mUserInfo = new UserInfo(LoginPhoneActivity.this, mTencent.getQQToken());
                    // mIUiListener receives the results of both the login and this user-info call.
                    mUserInfo.getUserInfo(mIUiListener);
                }
            }
        });
        aPhoneLogin_Edt_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shorter input sets alpha 0.25 and 11 or more characters sets full opacity. The
                // SMS button applies the same 11-character lower bound.
                if (s.length() < 11) {
                    aLoginPhone_View_Bg.setAlpha((float) 0.25);
                } else {
                    aLoginPhone_View_Bg.setAlpha((float) 1.0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.aPhomeLogin_Img_Back})
    public void aPhomeLogin_Img_Back() {
        finish();
    }

    @OnClick({R.id.aLoginPhone_Txt_UserAgreement})
    public void aLoginPhone_Txt_UserAgreement() {
        goHtml("useragreement");
    }

    @OnClick({R.id.aLoginPhone_Txt_PrivacyAgreement})
    public void aLoginPhone_Txt_PrivacyAgreement() {
        goHtml("privacy");
    }

    /**
     * Opens the in-app web route with the given page key as htmlurl; the two agreement links pass
     * "useragreement" and "privacy".
     */
    public void goHtml(String url) {
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "LoginPhoneActivity")
                .withString("isShowTab", "1")
                .withString("htmlurl", url)
                .navigation();
    }

    @OnClick({R.id.aLoginPhone_Layout_GetSmsCode})
    public void aLoginPhone_Layout_GetSmsCode() {
        // The checks run in this order, so an empty field reports a missing number even when the
        // box is unticked. A 10-digit number with the box ticked gets the wrong-number toast. Only
        // the length is checked, and only as a lower bound.
        if (aPhoneLogin_Edt_Phone.getText().toString().equals("")) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!aLoginPhone_CheckBox_Check.isChecked()) {
            ToastUtils.showShort("请勾选协议与政策");
            return;
        }
        if (aPhoneLogin_Edt_Phone.getText().toString().length() < 11) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        mPresenter.LoginGetPhoneCode(aPhoneLogin_Edt_Phone.getText().toString(), "1");
    }

    @Override
    public void LoginGetPhoneCodeReturn(RbSuccessBean rbSuccessBean) {
        ToastUtils.showShort("验证码发送成功");
        // The phone text is read again here rather than saved at request time, so an edit made
        // while the request was pending is what the next screen receives.
        ARouter.getInstance().build("/user/rbsendcode").withString("intent_ReadDetailTag", intent_ReadDetailTag)
                .withString("mobile", aPhoneLogin_Edt_Phone.getText().toString())
                .navigation();
    }

    @Override
    public void LoginGetPhoneCodeOnerrowReturn() {

    }

    @OnClick({R.id.aLoginPhone_Img_Wecat})
    public void aLoginPhone_Img_Wecat() {
        if (!aLoginPhone_CheckBox_Check.isChecked()) {
            ToastUtils.showShort("请勾选协议与政策");
            return;
        }
        wx_SendAuth();
    }

    public void wx_SendAuth() {
        // Sends the shared request through the WeChat API object held by BaseApplication. The
        // authorization result comes back as a WeCat_AuthorCLOSE event, which is why this screen
        // registers for the event bus.
        BaseApplication.api.sendReq(req);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Events with any other code are ignored.
        switch (event.getCode()) {
            case WeCat_AuthorCLOSE:
                /**
                 * 微信授权成功
                 */
                Log.e("授权成功", "....");
                ToastUtils.showShort("授权成功");
                mPresenter.LoginWecat(String.valueOf(event.getData()));
                break;
        }
    }

    @Override
    public void LoginWecatReturn(ServerResult<UserResult> loginResultServerResult) {
        OpenInstall.reportRegister();
        // Both branches close OneKeyLoginActivity and this screen the same way; only the null-tag
        // branch catches an exception and falls back to a plain finish().
        if (intent_ReadDetailTag == null) {
            Log.e("LoginWecatReturn", ".............");
            try {
                finishActivity(OneKeyLoginActivity.class);
                finishActivity(LoginPhoneActivity.class);
                finish();
            } catch (Exception e) {
                finish();
            }
        } else {
            Log.e("LoginWecatReturn2222", ".............");
            finishActivity(OneKeyLoginActivity.class);
            finishActivity(LoginPhoneActivity.class);
            finish();
        }
    }

    @Override
    public void LoginWecatOnerrowReturn() {
        ToastUtils.showShort("登录失败");
    }

    /**
     * QQ授权回调
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Log.e("LoginPhoneActivity", "response received");
            // The response is cast to JSONObject and read for access_token. A response without
            // that key is caught as JSONException, and nothing is sent to the presenter.
            JSONObject obj = (JSONObject) response;
            try {
                String access_token = obj.getString("access_token");
                mPresenter.LoginQq(access_token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("授权取消");
        }

        @Override
        public void onWarning(int arg0) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录请求码
        if (requestCode == 11101) {
            // Hands the QQ result to Tencent so it calls back into mIUiListener; super still runs
            // for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
