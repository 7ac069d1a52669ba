/*
 * Hosts the community tab: it asks the presenter for channels, builds one routed child fragment
 * per channel into a pager adapter, and connects a tab indicator to the ViewPager. The field
 * mIndex holds the selected page and is shared by tab clicks, page swipes, the default-channel
 * choice, event handling and pull-to-refresh. Pull-to-refresh fetches channels again only while
 * the adapter is empty; otherwise it sends event code 25 with the current index. Event code 16
 * switches to the channel flagged by isJump(). The light status bar style is applied when views
 * are found and applied again on resume and when the fragment is shown.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.community.manager.PublishManager;
import com.garrolin.rb.community.server.entity.CommunityChannel;
import com.garrolin.rb.community.ui.contract.CommunityContract;
import com.garrolin.rb.community.ui.presenter.CommunityPresenter;
import com.garrolin.rb.component.title.ScaleTransitionPagerTitleView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.ui.fragment.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Describe: 社区
 */
@Route(path = "/home/fragment_community")
public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityContract.IView {
    @BindView(R.id.tab_community)
    MagicIndicator tabCommunity;
    @BindView(R.id.vp_community)
    ViewPager vpCommunity;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Selected page index; set from the default channel, tab clicks, page changes and event 16,
     * and sent as the payload of event 25.
     */
    private int mIndex;
    /**
     * Position of the last channel whose isJump() is true, or -1 when there is none; only the
     * event 16 handler reads it.
     */
    private int mJumpIndex = -1;
    /**
     * Created in initView, so it exists before the refresh callback and onChannelResult read its
     * count.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * Latest channel list; onChannelResult replaces it on each result, even when the pages are not
     * rebuilt.
     */
    private List<CommunityChannel> mChannels;

    @Override
    protected void findView() {
        super.findView();
        // The same light status bar with dark icons is applied again in onResume and
        // onHiddenChanged.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // With no pages yet, a refresh acts as a retry and leaves finishRefresh to onChannelResult
        // or onChannelFailed. Once pages exist, it only sends event 25 with mIndex and ends the
        // refresh at once.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            if (mAdapter.getCount() == 0) {
                getPresenter().getChannel();
            } else {
                EventBusUtil.sendEvent(new Event<>(25, mIndex));
                mFreshView.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before getChannel runs, because onChannelResult clears and fills it.
        mChannels = new ArrayList<>();
        getPresenter().getChannel();
        getPresenter().getThirdInfo();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onChannelResult(List<CommunityChannel> list) {
        // Ends a running refresh; onChannelFailed does the same, so both outcomes stop the
        // indicator.
        mFreshView.finishRefresh();
        mChannels.clear();
        mChannels.addAll(list);
        // Pages are built only when the list is non-empty and the adapter is still empty. An empty
        // result leaves the adapter at zero, so the next refresh fetches again. A result arriving
        // after pages exist updates only mChannels.
        if (!list.isEmpty() && mAdapter.getCount() == 0) {
            initFragment(list);
            initViewPager();
        }
    }

    @Override
    public void onChannelFailed() {
        mFreshView.finishRefresh();
    }

    private void initViewPager() {
        // The limit equals the page count, so with 4 channels the limit is 4 and no child fragment
        // is torn down while swiping.
        vpCommunity.setOffscreenPageLimit(mAdapter.getCount());
        vpCommunity.setAdapter(mAdapter);
        //导航
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //滚动时选中项所在的x比例
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        //给导航设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the adapter's title list; a null list gives zero tabs.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            /**
             * 设置标题的样式
             */
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getTitles().get(index).getTabTitle());
                simplePagerTitleView.setTextSize(19);
                // Only the first tab gets a 16dp leading inset; all others use 12dp, and every tab
                // has 12dp trailing padding.
                if (index == 0) {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_style));
                // A tap stores the index before switching pages; the page-change listener then
                // sets the same value.
                simplePagerTitleView.setOnClickListener(v -> {
                    mIndex = index;
                    vpCommunity.setCurrentItem(mIndex);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        tabCommunity.setNavigator(commonNavigator);
        //将导航与ViewPager关联起来
        ViewPagerHelper.bind(tabCommunity, vpCommunity);
        // Opens on mIndex, which initFragment set to the last default channel. If no channel is
        // default, mIndex keeps its previous value, initially 0.
        vpCommunity.setCurrentItem(mIndex);
        // Keeps mIndex in step with swipes, so refresh and event 16 use the page actually shown.
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
            }
        });
    }

    /**
     * 创建fragment
     */
    private Fragment createFragment(int channelId, int index) {
        // Resolves the child page through the router, passing the channel id as "channel" and its
        // position as "index". The object returned by navigation() is cast to Fragment.
        return (Fragment) ARouter.getInstance()
                .build("/home/fragment_community_child")
                .withInt("channel", channelId)
                .withInt("index", index)
                .navigation();
    }

    private void initFragment(List<CommunityChannel> channels) {
        // A null or empty list leaves the adapter and both indexes unchanged.
        if (channels != null && channels.size() > 0) {
            // Clearing first keeps exactly one fragment per channel, in list order.
            mAdapter.clear();
            for (int i = 0; i < channels.size(); i++) {
                Fragment fragment = createFragment(channels.get(i).getChannelId(), i);
                mAdapter.add(fragment, channels.get(i).getChannelName());
                // When several channels qualify, the last one wins. For example, defaults at 1 and
                // 3 leave mIndex at 3; jump targets are picked the same way.
                if (channels.get(i).isDefault()) {
                    mIndex = i;
                }
                if (channels.get(i).isJump()) {
                    mJumpIndex = i;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be HomeActivity; the style is applied only while its
        // getCurrent() returns 2.
        if (((HomeActivity) getActivity()).getCurrent() == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the style again each time the fragment becomes visible after being hidden.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
        }
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // The publish screen opens only when PublishManager allows publishing for this
            // activity.
            if (PublishManager.getInstance().canPublish(getActivity())) {
                ARouter.getInstance().build("/home/publish").navigation();
            }
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The superclass sees every event first; this class acts only on code 16.
        switch (event.getCode()) {
            case 16:
                // With no jump channel (-1), event 16 does nothing. Otherwise it switches pages
                // and sends event 25 with the new index.
                if (mJumpIndex != -1) {
                    mIndex = mJumpIndex;
                    vpCommunity.setCurrentItem(mIndex);
                    EventBusUtil.sendEvent(new Event<>(25, mIndex));
                }
                break;
        }
    }
}
