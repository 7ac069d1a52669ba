/*
 * Shows the library screen: a row of scrolling tab titles above a ViewPager with one child page
 * per channel, plus a search bar, pull-to-refresh and an error view. The presenter's channel
 * result arrives in onChannelList. On the first non-empty result it builds the child fragments
 * into mAdapter, then wires the pager, the title navigator (which reads its titles and count back
 * from mAdapter) and a page listener. Later results only post an event carrying the current index.
 * About 2.5 seconds after loading starts, an update check runs, and its dialog choices can lead to
 * the presenter's popup request, whose answer onPopup shows, throttled through stored timestamps.
 */
package com.garrolin.rb.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.component.title.ScaleTransitionPagerTitleView;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.libbase.utils.PhoneRom;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.server.entiity.library.Channel;
import com.garrolin.rb.server.entiity.library.UpdateInfo;
import com.garrolin.rb.server.entiity.shell.PopAd;
import com.garrolin.rb.ui.contract.LibraryContract;
import com.garrolin.rb.ui.dialog.AdDialog;
import com.garrolin.rb.ui.dialog.UpdateDialog;
import com.garrolin.rb.ui.fragment.adapter.FragmentPagerTabAdapter;
import com.garrolin.rb.ui.presenter.LibraryPresenter;
import com.garrolin.rb.util.DataTimeUtils;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/home/fragment_library")
public class LibraryFragment extends BasePresenterFragment<LibraryPresenter> implements LibraryContract.IView{
    @BindView(R.id.tab_shop)
    MagicIndicator tabShop;
    @BindView(R.id.tv_search_option)
    TextView tvSearchOption;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Selected tab position. Title clicks and page changes write it, the first pager bind restores
     * it, and the page-change and refresh events carry it.
     */
    private int mIndex;
    /**
     * Navigator adapter built in initView. It reads mAdapter on every call, so findView must
     * already have created mAdapter.
     */
    private CommonNavigatorAdapter darkAdapter;
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    private CommonNavigator commonNavigator;

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .statusBarDarkFont(true)
                .init();
        // Created with the child fragment manager, so the per-channel pages belong to this
        // fragment rather than the activity.
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void initView() {
        darkAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list counts as zero tabs, so the navigator draws nothing until
                // channels are added.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setText(mAdapter.getTitles().get(position).getTabTitle());
                title.setTextSize(22);
                title.setMinScale(0.77f);
                // The first tab gets 16dp of left padding; every other tab gets 12dp. All tabs get
                // 12dp on the right.
                if (position == 0) {
                    title.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    title.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                title.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                title.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_style));
                // A title click sets mIndex and moves the pager. The page listener then sets the
                // same value again and posts the selection event.
                title.setOnClickListener(view -> {
                    mIndex = position;
                    vpShop.setCurrentItem(mIndex);
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF6A13"));
                return indicator;
            }
        };
        // Paints the top bar and search box backgrounds, marks the search text selected and
        // applies the light status bar with dark font once the views are bound.
        setTransparent(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh and the error view's retry both re-request channels; onChannelList
        // decides whether the tabs are rebuilt.
        mFreshView.setOnRefreshListener(layout -> getPresenter().getChannel());
        stateView.setOnStateListener(() -> getPresenter().getChannel());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getChannel();
        // The update check is posted on a bound view with a 2500 ms delay. Its result is handled
        // in onUpdate, which can go on to request the popup.
        tvSearchOption.postDelayed(() -> getPresenter().getUpdate(), 2500);
    }
    /**
     * Clears mAdapter and adds one child fragment per channel, in list order, with the loop index
     * as its position. A null or empty list leaves mAdapter as it was, so it can stay empty.
     */
    private void initFragment(List<Channel> channels, String page) {
        if (channels != null && channels.size() > 0) {
            mAdapter.clear();
            for (int i = 0; i < channels.size(); i++) {
                Fragment fragment = createFragment(channels.get(i).getChannelId(), i, channels.get(i).getChannelName(), page);
                mAdapter.add(fragment, channels.get(i).getChannelName());
            }
        }
    }
    /**
     * Runs only after the first non-empty channel list. An offscreen limit of 1 keeps one page on
     * each side of the current page alive. The navigator reads its titles from mAdapter,
     * ViewPagerHelper makes the indicator follow pager scrolling, and mIndex is restored as the
     * current item.
     */
    private void initViewPager(String page, List<Channel> channels) {
        vpShop.setOffscreenPageLimit(1);
        vpShop.setAdapter(mAdapter);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.77f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(darkAdapter);
        tabShop.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabShop, vpShop);
        vpShop.setCurrentItem(mIndex);
        // Each selection stores the index, records an analytics count for the matching channel in
        // the list passed at first build, and posts event code 17 with the index.
        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mIndex = i;
                UmUtil.libraryCount(page, channels.get(mIndex));
                EventBusUtil.sendEvent(new Event<>(17, mIndex));
            }
        });
    }
    /**
     * Obtains the child page by route path, passing channel id, position, name and page as extras.
     * The cast assumes the route yields a Fragment.
     */
    private Fragment createFragment(int channelID, int index, String channelName, String page) {
        return (Fragment) ARouter.getInstance().build("/home/fragment_library_child")
                .withInt("channel", channelID)
                .withInt("index", index)
                .withString("channelName", channelName)
                .withString("page", page)
                .navigation();
    }
    @Override
    public void onChannelList(String page, List<Channel> channelList) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // An empty adapter means the tabs were never built, so this result builds them. If the
        // list was null or empty, nothing is added, the pager stays unbound and the next result
        // tries again. Once tabs exist, results never rebuild them and only post event code 18
        // with the current index.
        if (mAdapter.getCount() == 0) {
            initFragment(channelList, page);
            if (mAdapter.getCount() > 0) {
                initViewPager(page, channelList);
            }
        } else {
            EventBusUtil.sendEvent(new Event<>(18, mIndex));
        }
    }

    @Override
    public void onChannelsFailed(Throwable e) {
        // If tabs are already shown, a failed refresh keeps them and only stops the spinner. The
        // error view appears only when nothing has loaded yet.
        if (mAdapter.getCount() == 0) {
            stateView.showError(e);
        }
        mFreshView.finishRefresh();
    }

    @Override
    public void onUpdate(UpdateInfo appUpdate) {
        // Missing update info or an empty version goes straight to the popup request.
        if (appUpdate != null && !TextUtils.isEmpty(appUpdate.getVersion())) {
            // Only a comparison result of -1 between the installed version and the offered version
            // leads to a dialog. Any other result goes to the popup request.
            if (ApkInfoUtil.compareVersion(ApkInfoUtil.appGetVersion(getActivity()), appUpdate.getVersion()) == -1) {
                // A forced update shows its dialog on every check, with no frequency check and no
                // stored timestamp. Cancelling it calls appExit and then requests the popup.
                if (appUpdate.forceShow()) {
                    DialogHelper.showCenter(getActivity(), new UpdateDialog(getActivity(), appUpdate, new BaseCenterDialog.OnCommonListener() {
                        @Override
                        public void onCancel() {
                            AppManager.getInstance().appExit();
                            getPresenter().getPop();
                        }

                        @Override
                        public void onConfirm() {
                            update(appUpdate);
                        }
                    }), new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    });
                } else {
                    // The last prompt time comes from Hawk, defaulting to 0 when never stored.
                    // When isSameData returns false for the current time, that value and the
                    // prompt frequency, the dialog is shown. Otherwise the popup is requested
                    // directly.
                    long actionUpdate = Hawk.get("actionUpdate", 0L);
                    if (!DataTimeUtils.isSameData(System.currentTimeMillis(), actionUpdate, appUpdate.getPromptFrequency())) {
                        DialogHelper.showCenter(getActivity(), new UpdateDialog(getActivity(), appUpdate, new BaseCenterDialog.OnCommonListener() {
                            @Override
                            public void onCancel() {
                                getPresenter().getPop();
                            }

                            @Override
                            public void onConfirm() {
                                update(appUpdate);
                            }
                        }), new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }
                        });
                        // The time is stored right after the dialog is shown, before the user
                        // answers, so a dismissed prompt still counts toward the frequency limit.
                        Hawk.put("actionUpdate", System.currentTimeMillis());
                    } else {
                        getPresenter().getPop();
                    }
                }
            } else {
                getPresenter().getPop();
            }
        } else {
            getPresenter().getPop();
        }
    }

    // Review builds open the store page when a market app is known, otherwise the download path
    private void update(UpdateInfo appUpdate) {
        Uri uri;
        Intent intent;
        // The store intent is used when PhoneRom.goToAppMarket returns a non-empty package, and it
        // targets that package. An exception from either path is only printed.
        if (appUpdate.isReview()) {
            try {
                if (!PhoneRom.goToAppMarket().equals("")) {
                    uri = Uri.parse("market://details?id=com.garrolin.rb");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(PhoneRom.goToAppMarket());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    uri = Uri.parse(appUpdate.getPath());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    // When no activity can handle the download URI, resolveActivity returns null
                    // and nothing is started.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            uri = Uri.parse(appUpdate.getPath());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPopup(PopAd popAd) {
        // When canPop is true the ad shows every time. Otherwise the same stored-timestamp check
        // as the update prompt applies, under its own key, so the two limits are tracked apart.
        if (popAd.canPop()) {
            DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), popAd));
        } else {
            long actionLibrary = Hawk.get("actionLibrary", 0L);
            if (!DataTimeUtils.isSameData(System.currentTimeMillis(), actionLibrary, popAd.getPromptFrequency())) {
                DialogHelper.showCenter(getActivity(),  new AdDialog(getActivity(), popAd));
                Hawk.put("actionLibrary", System.currentTimeMillis());
            }
        }
    }

    @OnClick(R.id.rl_search)
    public void onClick(View view) {
        // rl_search is the only id bound to this handler. A click records an analytics event and
        // then opens the search route.
        switch (view.getId()) {
            case R.id.rl_search:
                UmUtil.goSearchFromLibrary();
                ARouter.getInstance().build("/home/search").navigation();
                break;
            default:
                break;
        }
    }
    private void setTransparent(boolean isTransparent) {
        llTop.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        rlSearch.setBackgroundResource(R.drawable.home_bg_shop_search);
        tvSearchOption.setSelected(true);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The light status bar with dark font is re-applied each time the fragment becomes visible
        // after being hidden.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this fragment on the event bus.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is paired: onPageStart here, onPageEnd in onPause, both under the same page
        // name.
        MobclickAgent.onPageStart("bookcasepage");
        // The status bar is re-styled only when the host's getCurrent() returns 1. The cast
        // assumes the host is a HomeActivity.
        if (((HomeActivity) getActivity()).getCurrent() == 1) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcasepage");
    }
}
