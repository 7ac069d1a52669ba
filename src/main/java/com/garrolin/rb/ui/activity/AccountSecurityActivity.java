/*
 * Shows the user's linked accounts and lets them bind WeChat or QQ, change the phone number, or
 * open an account-cancellation web page. afterViews asks the presenter for the account details,
 * and the presenter's reply stores the bean and fills the four text views. WeChat binding sends an
 * authorization request through the application-wide API and gets the result back as an EventBus
 * event, which goes to bindWechat. QQ binding logs in through the Tencent SDK; its result returns
 * through onActivityResult to the inner listener, which passes the access token to bindQq.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.rb.iview.AccountSecurityIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.AccountSecurityPresenter;
import com.garrolin.rb.service.bean.UserOtherAccountBean;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/user/userotheraccount")
public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityPresenter> implements AccountSecurityIView {

    @BindView(3906)
    TextView aEditMaterals_Txt_XiYueNum;

    @BindView(3905)
    TextView aEditMaterals_Txt_Wecat;

    @BindView(3900)
    TextView aEditMaterals_Txt_Phone;

    @BindView(3901)
    TextView aEditMaterals_Txt_QQ;


    /**
     * Built once in afterViews and resent on every WeChat tap; scope asks for user info, and state
     * is a fixed string that the WeChat reply carries back.
     */
    SendAuth.Req req;

    //用户 第三方登录明细
    UserOtherAccountBean userOtherAccountBeans;

    /**
     * 微信登录授权 关闭
     */
    public static final int WeCat_AuthorCLOSE = 1118481;

    /**
     * QQ授权
     **/
    Tencent mTencent;
    /**
     * One listener serves the QQ login, the user-info request and Tencent.onActivityResultData, so
     * every QQ result ends in this same BaseUiListener.
     */
    private BaseUiListener mIUiListener;
    UserInfo mUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void afterViews() {
        mPresenter = new AccountSecurityPresenter(this);
        mPresenter.mView = this;
        //调接口
        mPresenter.UserOtherAccount();

        //初始化 微信授权登录请求
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        mIUiListener = new BaseUiListener();
        // Created once here; isSessionValid, login and getQQToken in the QQ click handler all
        // depend on this instance.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
    }


    @OnClick(3860)
    public void aAccountSecurity_Img_Back() {
        finish();
    }

    private void initView() {
        // Every line below dereferences getData().getOtherAccount() without a check, so the bean
        // must carry account data when UserOtherAccountReturn calls this.
        aEditMaterals_Txt_XiYueNum.setText(String.valueOf(userOtherAccountBeans.getData().getOtherAccount().getOid()));
        //是否绑定 的判断 微信账号
        if (userOtherAccountBeans.getData().getOtherAccount().getWechat() != null) {
            aEditMaterals_Txt_Wecat.setText("已绑定");
        } else {
            aEditMaterals_Txt_Wecat.setText("未绑定");
        }

        if (userOtherAccountBeans.getData().getOtherAccount().getPhone() != null) {
            aEditMaterals_Txt_Phone.setText(String.valueOf(userOtherAccountBeans.getData().getOtherAccount().getPhone()));
        } else {
            aEditMaterals_Txt_Phone.setText("未绑定");
        }

        if (userOtherAccountBeans.getData().getOtherAccount().getQq() != null) {
            aEditMaterals_Txt_QQ.setText("已绑定");
        } else {
            aEditMaterals_Txt_QQ.setText("未绑定");
        }
    }

    @OnClick(3891)
    public void aEditMaterals_Layout_Phone() {
        ARouter.getInstance().build("/user/updataphone").navigation();
        // Finishing after starting the phone route takes this screen off the back stack, so
        // backing out of the phone screen does not land here.
        finish();
    }

    @OnClick(3896)
    public void aEditMaterals_Layout_Wecat() {
        BaseApplication.api.sendReq(req);
    }

    @OnClick(3892)
    public void aEditMaterals_Layout_QQ() {
        // Login starts only when there is no valid session; with a valid session the tap does
        // nothing.
        if (!mTencent.isSessionValid()) {
            Log.e("mTencent", mTencent.getAppId() + "......" + mTencent.getOpenId());
            mTencent.login(AccountSecurityActivity.this, "all", mIUiListener);

            // UserInfo is built from the token held right after login is launched, and its reply
            // also goes to mIUiListener.
            mUserInfo = new UserInfo(this, mTencent.getQQToken());
            mUserInfo.getUserInfo(mIUiListener);
        }
    }

    @OnClick(3889)
    public void aEditMaterals_Layout_Cancellation() {
        //注销账号
        ARouter.getInstance().build("/home/jsweb").
                withString("webTag", "AccountSecurity").
                withString("isShowTab","1").
                withString("htmlurl","https://api.novelapp.example/app-fiction/logout").
                navigation();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into the base activity's EventBus handling, which is how the WeChat
        // result reaches receiveEvent.
        return true;
    }

    /**
     * EventBus 接收回执
     *
     * @param event
     */
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            // Only the WeChat authorization code is acted on; the event's data goes through
            // String.valueOf to bindWechat, and any other code is ignored.
            case WeCat_AuthorCLOSE:
                ToastUtils.showShort("授权成功");
                mPresenter.bindWechat(String.valueOf(event.getData()));
                break;
        }

    }

    @Override
    public void UserOtherAccountReturn(UserOtherAccountBean userOtherAccountBeans) {
        this.userOtherAccountBeans = userOtherAccountBeans;
        initView();
    }

    /**
     * A failed account request leaves the text views as the layout set them.
     */
    @Override
    public void UserOtherAccountOnerrowReturn() {
    }

    @Override
    public void BindWecatReturn(RbSuccessBean bean) {
        ToastUtils.showShort("换绑成功");
        finish();
    }

    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            Log.e("LoginPhoneActivity", "response received");
            // The response is cast to JSONObject; if it has no access_token, the JSONException is
            // only printed and bindQq is not called.
            JSONObject obj = (JSONObject) response;
            try {
                String accessToken = obj.getString("access_token");
                mPresenter.bindQq(accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onError(UiError uiError) {
            // Shows "authorization failed"; onCancel shows "authorization cancelled".
            ToastUtils.showShort("授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("授权取消");
        }

        @Override
        public void onWarning(int i) {

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult",".........1111");
        // Only this request code is handed to Tencent.onActivityResultData, which delivers the
        // result to mIUiListener; super runs for every code.
        if (requestCode == 11101) {
            Log.e("onActivityResult",".........2222222");
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
