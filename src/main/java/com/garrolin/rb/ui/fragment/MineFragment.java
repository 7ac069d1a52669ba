/*
 * Shows the user's profile page: name, ID, avatar, coin and coupon balances, an unread-message
 * badge, an optional promotion banner and action row, and a list of entries that open other
 * screens through ARouter routes. initView first fills the views from UserManager's cached user
 * and account. onResume and pull-to-refresh then ask MinePresenter for user info, account, message
 * count and third-party info. The presenter answers through the MineContract.IView callbacks,
 * which feed initUserView or the badge logic. The latest UserResult is kept in mResult so the
 * banner and action-row clicks can read their target URLs, and the status-bar style is reapplied
 * whenever the page is shown again.
 */
package com.garrolin.rb.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.server.entity.Account;
import com.garrolin.rb.server.entity.Action;
import com.garrolin.rb.server.entity.MsgNum;
import com.garrolin.rb.server.entity.User;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.ui.contract.MineContract;
import com.garrolin.rb.ui.presenter.MinePresenter;
import com.garrolin.rb.util.manager.UserManager;

/**
 * Registers this fragment under the ARouter path that other code uses to build it.
 */
@Route(path = "/home/fragment_mine")
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContract.IView {

    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_message_more)
    ImageView ivMessageMore;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.rl_message_num)
    RelativeLayout rlMessageNum;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_banner)
    MyImageView ivBanner;
    @BindView(R.id.tv_code)
    SuperTextView tvCode;
    @BindView(R.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R.id.tv_history)
    SuperTextView tvHistory;
    @BindView(R.id.tv_suggest)
    SuperTextView tvSuggest;
    @BindView(R.id.tv_safe)
    SuperTextView tvSafe;
    @BindView(R.id.tv_setting)
    SuperTextView tvSetting;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * Last UserResult given to onUserResult. It is null until the first reply, or after a null
     * reply; while it is null the action-row and banner clicks do nothing.
     */
    private UserResult mResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void findView() {
        super.findView();
        // Sets a light status bar with dark icons. onResume and onHiddenChanged repeat the same
        // settings so the style is restored whenever this page is shown again.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Fills the page from the locally cached user and account before any network reply
        // arrives. Action and banner are null here, so the banner and action row keep their layout
        // defaults.
        initUserView(UserManager.getInstance().getUser(), UserManager.getInstance().getAccount(), null, null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh fires the same four presenter requests as onResume. The spinner stops as
        // soon as the first user or account callback arrives, because only onUserResult,
        // onUserError, onAccountResult and onAccountError call finishRefresh.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            getPresenter().getUserAccount();
            getPresenter().getUserInfo();
            getPresenter().getMsg();
            getPresenter().getThirdInfo();
        });
        ivHead.setOnHeaderClickListener(() -> {
            // A logged-in user with a known user ID opens the profile editor, a logged-in user
            // without an ID gets no reaction, and anyone else is sent to login. onClick applies
            // the same rule to the edit icon and the name.
            if (TokenManager.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                    ARouter.getInstance().build("/home/activity_home_edit").navigation();
                }
            } else TokenManager.getInstance().goLogin();
        });
    }

    /**
     * Updates only the sections whose argument is non-null. onUserResult passes no account and
     * onAccountResult passes only the account, so each reply refreshes its own views without
     * wiping the other's.
     */
    private void initUserView(User user, Account account, Action action, String banner) {
        if (user != null) {
            // When logged out, the name slot shows a login prompt and the edit icon is hidden,
            // while the ID and avatar still come from the given user.
            tvName.setText(TokenManager.getInstance().isLogin() ? user.getNickName() : "点击登录");
            ivEdit.setVisibility(TokenManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            tvId.setText("ID:" + user.getOid());
            // The sign-in row shows its right-hand label when isReceive is true and clears it
            // otherwise.
            if (user.isReceive()) {
                tvSign.setRightString("可领取");
            } else {
                tvSign.setRightString("");
            }
            ivHead.setUrl(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()),false);
        }
        if (account != null) {
            tvCoin.setText(StringUtils.formatNumber(account.getCurrencyBalance()));
            tvCoupon.setText(StringUtils.formatNumber(account.getCouponBalance()));
        }
        if (action != null) {
            // The banner is only ever made visible here, so an empty banner URL leaves its current
            // visibility unchanged. Glide center-crops the image and rounds its corners by 8dp.
            if (!TextUtils.isEmpty(action.getBanner())) {
                ivBanner.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(action.getBanner()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into(ivBanner);
            }
            // The rounded-top background goes to whichever row is topmost: the action row when it
            // is shown, otherwise the sign-in row.
            if (action.showAction()) {
                tvCode.setLeftString(!TextUtils.isEmpty(action.getLeft()) ? action.getLeft() : "");
                tvCode.setSBackground(getResources().getDrawable(R.drawable.bg_click_8_top));
                tvSign.setSBackground(getResources().getDrawable(R.drawable.bg_click));
                tvCode.setVisibility(View.VISIBLE);
            } else {
                tvCode.setVisibility(View.GONE);
                tvSign.setSBackground(getResources().getDrawable(R.drawable.bg_click_8_top));
            }
        }
    }

    @OnClick({R.id.iv_banner, R.id.tv_sign, R.id.tv_charge, R.id.ll_account, R.id.rl_msg, R.id.tv_setting,
            R.id.tv_safe, R.id.tv_suggest, R.id.tv_history, R.id.tv_code, R.id.iv_edit, R.id.tv_name, R.id.tv_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.tv_name:
                if (TokenManager.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                        ARouter.getInstance().build("/home/activity_home_edit").navigation();
                    }
                } else TokenManager.getInstance().goLogin();
                break;
            case R.id.tv_id:
                // copy the id without its "ID:" prefix
                String idText = tvId.getText().toString();
                // Text of three characters or fewer, such as a bare "ID:", copies nothing. For
                // "ID:12345" the clipboard receives "12345".
                if (idText.length() > 3) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipdata = ClipData.newPlainText("simple text", idText.substring(3));
                    cmb.setPrimaryClip(clipdata);
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.ll_account:
                ARouter.getInstance().build("/user/myuserinfo").navigation();
                break;
            case R.id.rl_msg:
                ARouter.getInstance().build("/home/mail").navigation();
                break;
            case R.id.tv_charge:
                // Records the charge event, then opens the recharge page with no book and view
                // type "1".
                UmUtil.goCharge();
                ARouter.getInstance()
                        .build("/home/recharge")
                        .withString("bookId", null)
                        .withString("viewType", "1")
                        .navigation();
                break;
            case R.id.tv_code:
                // Opens the web page only when the last user reply carried an action with a
                // non-empty action URL; otherwise the click is ignored.
                if (mResult != null && mResult.getAction() != null && !TextUtils.isEmpty(mResult.getAction().getActionUrl()))
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "Me")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", mResult.getAction().getActionUrl())
                            .navigation();
                break;
            case R.id.iv_banner:
                // Same guard as the action row, but reads the banner's jump URL.
                if (mResult != null && mResult.getAction() != null && !TextUtils.isEmpty(mResult.getAction().getBannerJump()))
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "Me")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", mResult.getAction().getBannerJump())
                            .navigation();
                break;
            case R.id.tv_history:
                ARouter.getInstance().build("/home/readhistroy").navigation();
                break;
            case R.id.tv_suggest:
                ARouter.getInstance().build("/user/feedback").navigation();
                break;
            case R.id.tv_safe:
                // Account security needs a login, so a logged-out user is sent to login instead.
                if (TokenManager.getInstance().isLogin())
                    ARouter.getInstance().build("/user/userotheraccount").navigation();
                else TokenManager.getInstance().goLogin();
                break;
            case R.id.tv_setting:
                ARouter.getInstance().build("/user/seeting").navigation();
                break;
            case R.id.tv_sign:
                // Sign-in opens the web page with the fixed value "sign" in place of a URL. There
                // is no login check on this path.
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "sign")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserResult(UserResult result) {
        // The result is stored before the null check, so a null reply clears the URLs used by the
        // action-row and banner clicks.
        mResult = result;

        mFreshView.finishRefresh();
        if (result != null) {
            // Passes a null account so the balances keep their current values.
            initUserView(result.getCmUser(), null, result.getAction(), result.getBanner());
        }

    }

    @Override
    public void onUserError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onAccountError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onAccountResult(Account result) {
        mFreshView.finishRefresh();
        initUserView(null, result, null, null);
    }

    @Override
    public void onMsgSucc(MsgNum result) {
        // Broadcasts the unread count on the event bus before updating the badge here.
        EventBusUtil.sendEvent(new Event<>(161061273, result.getUnreadNum()));
        int count = result.getUnreadNum();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlMessageNum.getLayoutParams();
        // Badge rules by count: 0 hides it; 1 to 9 show the number with a 14dp right margin; 10 to
        // 99 show it with 8dp. Anything else, such as 150 or a negative value, hides the number
        // and shows the "more" icon with 8dp.
        if (count == 0) {
            rlMessageNum.setVisibility(View.GONE);
        } else {
            rlMessageNum.setVisibility(View.VISIBLE);
            tvMsgNum.setVisibility(View.VISIBLE);
            ivMessageMore.setVisibility(View.GONE);
            tvMsgNum.setText(String.valueOf(count));
            if (count > 0 && count < 10) {
                layoutParams.rightMargin = SizeUtils.dp2px(14);

            } else if (count > 9 && count < 100) {
                layoutParams.rightMargin = SizeUtils.dp2px(8);
            } else {
                layoutParams.rightMargin = SizeUtils.dp2px(8);
                ivMessageMore.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMsgError() {
        // A failed count request hides the badge rather than leaving an old number showing.
        rlMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page fetches all four data sets again, so changes made on pages
        // opened from here appear on return.
        getPresenter().getUserInfo();
        getPresenter().getUserAccount();
        getPresenter().getMsg();
        getPresenter().getThirdInfo();
        // Styles the status bar only when HomeActivity reports 3 as its current page. The host
        // must be a HomeActivity, or this cast throws.
        if (((HomeActivity) getActivity()).getCurrent() == 3) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Page timing starts here and ends in onPause, so each visible stretch is counted once.
        MobclickAgent.onPageStart("personalcenterpage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("personalcenterpage");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status-bar style when the fragment becomes visible after being hidden.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }
    }
}
