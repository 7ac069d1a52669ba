/*
 * Account screen that shows coin and coupon balances and the user id, lets a long press copy the
 * id, and links to recharge, recharge-history, coupon and purchase-history screens. afterViews
 * sends two presenter requests whose replies arrive separately: GetAccountByUserReturn stores the
 * account bean and fills the balances, and userInfoReturn fills the id. Page start and end are
 * reported to MobclickAgent in onResume and onPause, and the recharge tap also records an event
 * before it navigates.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.iview.MyUserInfoIView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.MyUserInfoPresenter;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.GetAccountByUserBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/myuserinfo")
public class MyUserInfoActivity extends BaseMvpActivity<MyUserInfoPresenter> implements MyUserInfoIView {

    @BindView(R.id.aMyUserInfo_Txt_BookMoney)
    TextView aMyUserInfo_Txt_BookMoney;//书币金额
    @BindView(R.id.aMyUserInfo_Txt_BookCoupon)
    TextView aMyUserInfo_Txt_BookCoupon;//书券金额

    @BindView(R.id.aMyUserInfo_Txt_UserId)
    TextView aMyUserInfo_Txt_UserId;//用户ID


    GetAccountByUserBean getAccountByUserBean;
    /**
     * Formatter for the balances; it is set up before any request so it exists when the account
     * reply arrives.
     */
    DecimalFormat df;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_user_info;
    }

    @Override
    public void afterViews() {
        mPresenter = new MyUserInfoPresenter(this);
        mPresenter.mView = this;
        // initData must come before the requests because initView, run from the account reply,
        // uses df.
        initData();
        mPresenter.GetAccountByUser();//获取书币金额  书劵金额
        mPresenter.RBUserInfo();//用户信息
    }

    private void initData() {
        df = new DecimalFormat();
        // Pattern ",##0" groups thousands and drops the fraction, e.g. 12345.6 shows as 12,346.
        df.applyPattern(",##0");
    }

    private void initView() {
        // Balances arrive as strings and are parsed to double first; a null or non-numeric string
        // makes parseDouble throw.
        aMyUserInfo_Txt_BookMoney.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCurrencyBalance())));
        aMyUserInfo_Txt_BookCoupon.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCouponBalance())));

        //设置用户ID长按监听
        aMyUserInfo_Txt_UserId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴版
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("userID", aMyUserInfo_Txt_UserId.getText().toString());
                clipboard.setPrimaryClip(clip);

                ToastUtils.showShort("复制成功");
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @OnClick(R.id.aMyUserInfo_Img_Back)
    public void aMyUserInfo_Img_Back() {
        finish();
    }

    @OnClick(R.id.aMyUserInfo_Layout_Recharge)
    public void aMyUserInfo_Layout_Recharge() {
        // Attributes sent with the TopupButton event before navigating.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", "账户页");
        map.put("title", "账户页");
        map.put("content", "充值");
        MobclickAgent.onEventObject(this, "TopupButton", map);

        // Opens the recharge screen with a null bookId and viewType "3".
        ARouter.getInstance().build("/home/recharge")
                .withString("bookId", null)
                .withString("viewType","3")
                .navigation();
    }

    @OnClick(R.id.aMyUserInfo_Layout_RechargeHistory)
    public void aMyUserInfo_Layout_RechargeHistory() {
        ARouter.getInstance().build("/user/rechargehistory").navigation();
    }


    @OnClick(R.id.aMyUserInfo_Layout_BookCoupon)
    public void aMyUserInfo_Layout_BookCoupon() {
        ARouter.getInstance().build("/user/bookcouponlist").navigation();//跳转到书劵界面
    }

    @OnClick(R.id.aMyUserInfo_Layout_BuyHistory)
    public void aMyUserInfo_Layout_BuyHistory() {
        ARouter.getInstance().build("/user/consumptionhistocry").navigation();//跳转到消费记录界面
    }

    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUserBean) {
        this.getAccountByUserBean = getAccountByUserBean;
        initView();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    @Override
    public void userInfoReturn(ServerResult<UserResult> result) {
        // The id text comes from the oid of the reply's nested user object.
        aMyUserInfo_Txt_UserId.setText(result.getData().getCmUser().getOid());
    }

    @Override
    public void userInfoOnerrowReturn() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("personalcenterpage"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("personalcenterpage");
    }
}
