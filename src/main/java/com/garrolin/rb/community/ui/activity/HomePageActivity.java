/*
 * Shows a user's profile page: a collapsing header with profile data, a pager of two tabs, and
 * follow, report and publish actions. The user id and author flag arrive as intent extras and go
 * to the presenter's getUserPage. The result comes back through onUserPage, which keeps it in
 * mUserPage. On the first result it builds the tab fragments and both tab strips; on later results
 * it posts a refresh event chosen by the selected tab. goFollow sends follow and unfollow requests
 * one at a time, guarded by isFollowing until a presenter callback clears it. An offset listener
 * on the app bar swaps the header bars, the status bar style and the pinned tab strip as the
 * header collapses.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.HomePageView;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.component.dialog.HomePageOptionDialog;
import com.garrolin.rb.community.component.header.HomePageHeader;
import com.garrolin.rb.community.manager.PublishManager;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.HomePageContract;
import com.garrolin.rb.community.ui.presenter.HomePagePresenter;
import com.garrolin.rb.component.title.BoldTransitionPagerTitleView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.ui.fragment.adapter.FragmentPagerTabAdapter;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Reached through the router path below; tab fragments are also created through router paths
 * rather than constructors.
 */
@Route(path = "/home/activity_home_page")
public class HomePageActivity extends BasePresenterActivity<HomePagePresenter> implements HomePageContract.IView, CancelAdapt {
    /**
     * Filled from the "user_id" extra before the activity runs; may be null or empty, which the
     * refresh listener checks for.
     */
    @Autowired(name = "user_id")
    String mUserId;
    @Autowired(name = "fromAuthor")
    boolean fromAuthor;
    /**
     * Chooses how the presenter loads the page, and whether the self-or-other controls are set in
     * initData from mUserId or later in onUserPage from the loaded page's id.
     */
    @Autowired(name = "isAuthor")
    boolean isAuthor;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.rl_bar_trans)
    RelativeLayout rlBarTrans;
    @BindView(R.id.iv_back_dark)
    ImageView ivBackDark;
    @BindView(R.id.viewBar)
    HomePageHeader viewBar;
    @BindView(R.id.rl_bar_info)
    LinearLayout rlBarInfo;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rl_tab)
    RelativeLayout llTab;
    @BindView(R.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R.id.viewHomePage)
    HomePageView viewHomePage;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    /**
     * Latest loaded page; null until the first onUserPage, and goFollow does nothing while it is
     * null.
     */
    private UserPage mUserPage;
    /**
     * Read fresh from the app bar on every offset callback rather than cached once.
     */
    private int SCROLL_TOTAL;
    /**
     * Pixel offset past which the collapsed info bar replaces the transparent bar; set in
     * initView.
     */
    private int HEIGHT_SHOW_BAR;
    /**
     * When the header's remaining scroll falls below this many pixels, the pinned tab strip is
     * shown.
     */
    private int HEIGHT_SHOW_INDICATOR;
    /**
     * Holds the page fragments and their titles; it is empty until the first user page arrives,
     * and onUserPage uses that emptiness to detect the first load.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_new;
    }

    @Override
    protected void findView() {
        super.findView();
        // Starts with a transparent status bar and light icons to match the expanded header; the
        // offset listener switches this later.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        mAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Example: a 1080 px wide screen, 22 dp = 66 px and a 72 px status bar give 1080*160/375 =
        // 460 (integer division), then 460 - 66 - 72 = 322 px.
        HEIGHT_SHOW_BAR = (ScreenUtils.getScreenWidth() * 160 / 375 - SizeUtils.dp2px(22) - ImmersionBar.getStatusBarHeight(this));
        // Example: 44 dp = 132 px plus a 72 px status bar gives 204 px.
        HEIGHT_SHOW_INDICATOR = SizeUtils.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewHomePage.setOnFollowListener(follow -> goFollow());
        viewBar.setOnFollowClickListener((id, position) -> goFollow());
        // With no user id there is nothing to load, so the refresh is ended at once rather than
        // left spinning.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mUserId)) {
                getPresenter().getUserPage(mUserId, isAuthor);
            } else {
                mFreshView.finishRefresh();
            }
        });
        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // With HEIGHT_SHOW_BAR = 322, an offset of -323 gives -1, so the info bar takes over
            // once the header has scrolled more than 322 px.
            if (HEIGHT_SHOW_BAR + verticalOffset < 0) {
                // The visibility check means the status bar is restyled only when the state flips,
                // not on every scroll frame.
                if (rlBarTrans.getVisibility() == View.VISIBLE) {
                    rlBarTrans.setVisibility(View.GONE);
                    rlBarInfo.setVisibility(View.VISIBLE);
                    // 设置状态栏黑色字体
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.color_white)
                            .statusBarDarkFont(true)
                            .init();
                }
            } else {
                if (rlBarTrans.getVisibility() == View.GONE) {
                    rlBarTrans.setVisibility(View.VISIBLE);
                    rlBarInfo.setVisibility(View.GONE);
                    // 设置状态栏透明
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();
                }
            }

            SCROLL_TOTAL = appBarLayout.getTotalScrollRange();
            // Example: a total range of 900 and HEIGHT_SHOW_INDICATOR = 204 show the pinned tab
            // strip once the offset drops below -696.
            if (SCROLL_TOTAL + verticalOffset < HEIGHT_SHOW_INDICATOR) {
                if (rlTabBar.getVisibility() == View.GONE) {
                    rlTabBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (rlTabBar.getVisibility() == View.VISIBLE) {
                    rlTabBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // When isAuthor is false, mUserId is compared with the signed-in user: viewing yourself
        // hides the options button and shows the add button. When isAuthor is true, this waits for
        // onUserPage.
        if (!isAuthor) {
            ivOption.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()));
        }
        getPresenter().getUserPage(mUserId, isAuthor);
    }

    /**
     * Set when a follow or unfollow request is sent and cleared by each of its four result
     * callbacks; this blocks repeat taps from sending duplicate requests.
     */
    private boolean isFollowing;

    /**
     * Called from both the header view and the bar; either entry leads to the same single-request
     * flow.
     */
    private void goFollow() {
        if (isFollowing) {
            return;
        }
        if (mUserPage == null) {
            return;
        }
        // Unfollowing asks for confirmation first, and the flag is set only on confirm, so
        // cancelling leaves follow taps enabled.
        if (mUserPage.isFollow()) {
            DialogHelper.showBottom(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    isFollowing = true;
                    getPresenter().removeFollow(String.valueOf(mUserPage.getCmUserId()));
                }

                @Override
                public void onCancel() {

                }
            }));
        } else {
            // A banned user cannot be followed; the toast is shown and no request is sent or
            // flagged.
            if (mUserPage.isBan()) {
                ToastUtils.showShort("用户已注销，无法关注");
            } else {
                isFollowing = true;
                getPresenter().follow(String.valueOf(mUserPage.getCmUserId()));
            }
        }
    }

    /**
     * Index of the selected tab; kept in step by page swipes and tab taps, restored in
     * initViewPager, and used by onUserPage to choose which refresh event to post.
     */
    private int mIndex;

    private void initViewPager() {
        // The adapter holds exactly two pages, so this keeps both fragments alive instead of
        // recreating them on swipe.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());
        viewPager.setAdapter(mAdapter);
        // Both strips get their own navigator but are bound to the same pager, so they stay in
        // sync while the layout shows one or the other.
        initTab(tab);
        initTab(tabBar);
        viewPager.setCurrentItem(mIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
            }
        });
    }

    /**
     * Clears and refills the adapter with two pages. An author gets a works list keyed by
     * authorId; anyone else gets a shelf keyed by userId. Both get a posts list keyed by userId.
     */
    private void initFragment(boolean isAuth, int userId, String authorId) {
        mAdapter.clear();
        if (isAuth) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/home/fragment_user_novel")
                    .withString("authorId", authorId).navigation();
            mAdapter.add(fragment, "作品");
        } else {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/home/fragment_user_shell")
                    .withInt("userId", userId).navigation();
            mAdapter.add(fragment, "书架");
        }
        // Added in every case, so it is always the second tab.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/home/fragment_user_blog")
                .withInt("userId", userId).navigation();
        mAdapter.add(fragment, "帖子");
    }

    private void initTab(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Makes a scrolling strip keep the selected title toward the right edge.
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Titles come straight from the adapter, so the strip shows as many tabs as the
                // adapter holds, or none if it has no title list.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BoldTransitionPagerTitleView colorTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mAdapter.getTitles().get(position).getTabTitle());
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_style));
                // A tap updates mIndex and moves the pager; the page-change listener then records
                // the same index.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    mIndex = position;
                    viewPager.setCurrentItem(mIndex);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Fixed color of the 22 dp by 2 dp line under the selected title.
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Presenter callback for a loaded page; it ends any refresh and pushes the data into both
     * header views.
     */
    @Override
    public void onUserPage(UserPage userPage) {
        this.mUserPage = userPage;
        mFreshView.finishRefresh();
        viewHomePage.setUser(userPage);
        viewBar.setUserPage(userPage);
        // On the first load the tabs are built from the page's own author flag and ids. After that
        // the fragments stay, and one event is posted for the visible page: code 32 or 33 for the
        // first tab depending on author status, or 34 for the second.
        if (mAdapter.getCount() == 0) {
            initFragment(userPage.isAuthor(), userPage.getCmUserId(), userPage.getRoleId());
            initViewPager();
        } else {
            if (mIndex == 0) {
                if (userPage.isAuthor()) {
                    EventBusUtil.sendEvent(new Event<>(32));
                } else {
                    EventBusUtil.sendEvent(new Event<>(33));
                }
            } else {
                EventBusUtil.sendEvent(new Event<>(34));
            }
        }
        // For author pages, self-detection uses the loaded page's numeric id converted to a
        // string, since mUserId is not used here.
        if (isAuthor) {
            ivOption.setVisibility(TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserManager.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserManager.getInstance().getUserId()));
        }
    }

    @Override
    public void onUserError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowSucc() {
        isFollowing = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    /**
     * A failed follow resets both views to not-followed and shows the server's message.
     */
    @Override
    public void onFollowError(String error) {
        isFollowing = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
        ToastUtils.showShort(error);
    }

    @Override
    public void onRemoveFollow() {
        isFollowing = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    /**
     * A failed unfollow puts both views back to followed, without a toast.
     */
    @Override
    public void onRemoveFollowError(String error) {
        isFollowing = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    /**
     * ll_bar is routed here too but matches no case, so its clicks do nothing.
     */
    @OnClick({R.id.iv_back,
            R.id.iv_option, R.id.iv_back_dark, R.id.iv_add, R.id.ll_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_dark:
                finish();
                break;
            case R.id.iv_add:
                // The publish screen opens only if the publish manager allows it for this context.
                if (PublishManager.getInstance().canPublish(this))
                    ARouter.getInstance().build("/home/publish").navigation();
                break;
            case R.id.iv_option:
                // Opens the options popup without shadow or animation; its action opens a report
                // dialog, and the chosen report type is sent to the presenter with the fixed
                // arguments 5 and 0 for mUserId.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new HomePageOptionDialog(this, () -> DialogHelper.showBottom(this, new ReportDialog(this, type ->
                                getPresenter().report(mUserId, 5, 0, type)))))
                        .show();

                break;
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Code 20 reloads the page with the same id and author flag as the first load.
        if (event.getCode() == 20) {
            getPresenter().getUserPage(mUserId, isAuthor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share SDK so a share it started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
