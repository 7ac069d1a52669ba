/*
 * Shows the signed-in user's account figures and turns taps on its rows into navigation or a
 * clipboard copy. Each onResume asks the presenter for the account, and the result arrives through
 * the IView callbacks: onAccountResult fills the views, remembers the account and stores its id in
 * the user session, while onAccountError shows the error text as a toast. onClick reads the stored
 * account, so the coupon row does nothing until a result has arrived.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.mvp.presenter.AccountPresenter;
import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.data.UserSession;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.text.DecimalFormat;

/**
 * 账户
 */
@Route(path = "/user/account_fragment")
public class AccountFragment extends BasePresenterFragment<AccountPresenter> implements AccountContract.IView {
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_consume)
    SuperTextView tvConsume;
    @BindView(R2.id.tv_order)
    SuperTextView tvOrder;
    @BindView(R2.id.tv_user)
    SuperTextView tvUser;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    /**
     * Created in initData and used by onAccountResult, so initData must run before the first
     * result arrives.
     */
    private DecimalFormat numberFormat;
    /**
     * Null until the first successful result; onClick checks it before opening coupons.
     */
    private UserAccount account;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_account;
    }

    @Override
    protected void initData() {
        numberFormat = new DecimalFormat();
        // Groups digits in threes and shows no decimals, using the default locale's symbols:
        // 1234567 gives "1,234,567", 0 gives "0", and 2.5 rounds half-even to "2".
        numberFormat.applyPattern(",##0");
    }

    @Override
    public void onAccountError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onAccountResult(UserAccount data) {
        this.account = data;
        tvBalance.setText(numberFormat.format(data.getCurrencyBalance()));
        tvCoin.setText(numberFormat.format(data.getCouponBalance()));
        // The user info can be absent, so the id row is only updated when it exists.
        if (UserInfoManager.getInstance().getUserInfo() != null)
            tvUser.m1(UserInfoManager.getInstance().getUserInfo().getOid());
        // Keeps the session's account id in step with each fresh result.
        UserSession.getInstance().setAccountId(data.getAccountId());
        // The VIP line needs both the flag and a non-empty expiry date; otherwise it is hidden,
        // which also clears a line left over from an earlier result.
        if(data.isVip() && !TextUtils.isEmpty(data.getExpireDate())) {
            tvVip.setText("包年会员截止期限：" + data.getExpireDate());
            tvVip.setVisibility(View.VISIBLE);
        }else
            tvVip.setVisibility(View.GONE);
    }

    @OnClick({R2.id.tv_charge, R2.id.tv_order, R2.id.tv_consume, R2.id.tv_user, R2.id.tv_coin})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_charge) {
            // Charge passes its source label and a view type of "3" as route extras.
            ARouter.getInstance().build("/user/charge").withString("from", "账户").withString("viewType","3").navigation();
        } else if (id == R.id.tv_order) {
            ARouter.getInstance().build("/user/order").navigation();
        } else if (id == R.id.tv_consume) {
            ARouter.getInstance().build("/user/consume").navigation();
        } else if (id == R.id.tv_user) {
            // Copies only a non-empty id; otherwise the tap is ignored without a toast.
            if (UserInfoManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getOid()))
                return;
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUserInfo().getOid());
            cmb.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        } else if (id == R.id.tv_coin) {
            if (account == null) return;
            ARouter.getInstance().build("/user/coupon").withInt("accountId",account.getAccountId()).navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is fetched on every resume, so returning from charge or coupon screens shows
        // updated balances.
        getPresenter().getAccount();
    }
}
