/*
 * Shows two tabs, users and circles, for what the user user_id follows. initView creates the pager
 * adapter, then initFragment creates both fragments through ARouter routes and passes user_id to
 * each, then initViewPager attaches the adapter to the ViewPager and builds the MagicIndicator tab
 * strip from the adapter's titles. initFragment has to run first, because the offscreen limit and
 * the tab count both read the adapter's contents.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.contract.CommunityFollowContract;
import com.garrolin.rb.community.ui.presenter.CommunityFollowPresenter;
import com.garrolin.rb.component.title.BoldTransitionPagerTitleView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.ui.fragment.adapter.FragmentPagerTabAdapter;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/home/community_follow")
public class CommunityFollowActivity extends BasePresenterActivity<CommunityFollowPresenter> implements CommunityFollowContract.IView, CancelAdapt {
    @BindView(R.id.tabFollow)
    MagicIndicator tabFollow;
    @BindView(R.id.vpFollow)
    ViewPager vpFollow;

    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * Index of the tab to show. Only tab clicks change it, and it is 0 at startup.
     */
    private int mIndex;
    /**
     * Package-private so the injector can write it from the intent.
     */
    int user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_follow;
    }

    @Override
    protected void initView() {
        mAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        initFragment();
        initViewPager();
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initViewPager() {
        // The limit equals the page count, 2, so both fragments stay alive while switching tabs.
        vpFollow.setOffscreenPageLimit(mAdapter.getCount());
        vpFollow.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.90f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // No titles gives no tabs, and then getTitleView is never called with an index.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView commonPagerTitleView = new BoldTransitionPagerTitleView(context);
                commonPagerTitleView.setText(mAdapter.getTitles().get(index).getTabTitle());
                commonPagerTitleView.setTextSize(17);
                commonPagerTitleView.setPadding(SizeUtils.dp2px(29), 0, SizeUtils.dp2px(29), 0);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(CommunityFollowActivity.this, R.color.text_title));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(CommunityFollowActivity.this, R.color.text_style));
                // A tap records the index and switches the page. Swiping does not update mIndex.
                commonPagerTitleView.setOnClickListener(v -> {
                    mIndex = index;
                    vpFollow.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the underline at 22dp instead of matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        tabFollow.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, so the
        // highlight follows swipes.
        ViewPagerHelper.bind(tabFollow, vpFollow);
        vpFollow.setCurrentItem(mIndex);
    }

    private void initFragment() {
        // Clearing first keeps a repeated call from adding a second pair of tabs.
        mAdapter.clear();
        // Both routes must resolve to Fragment classes for these casts to hold. The user_id extra
        // becomes the fragment's argument.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/home/community_follow_user")
                .withInt("user_id", user_id)
                .navigation();
        Fragment circlef = (Fragment) ARouter.getInstance().build("/home/community_follow_circle")
                .withInt("user_id", user_id)
                .navigation();
        // The order of these adds sets the tab order: users at index 0, circles at index 1.
        mAdapter.add(fragment, "用户");
        mAdapter.add(circlef, "圈子");
    }
}
