/*
 * Shows one tag's detail page. The tag is loaded through the presenter by tagId on start and again
 * on each pull-to-refresh, and onTagResult fills the background and both headers. On the first
 * result it also builds the tabs: a books tab only when the tag has books, then always a posts
 * tab. Later results post event 21 or 22, chosen by tab count and the current tab. Follow and
 * unfollow taps from either header go through onListenClick. The isFollowing flag blocks new taps
 * until a presenter callback clears it, and on success setFollowed updates the model and both
 * headers.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.SortView;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.component.header.TagBarHeader;
import com.garrolin.rb.community.component.header.TagDetailHeader;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.manager.PublishManager;
import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.contract.TagDetailContract;
import com.garrolin.rb.community.ui.presenter.TagDetailPresenter;
import com.garrolin.rb.component.title.BoldTransitionPagerTitleView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.ui.fragment.adapter.FragmentPagerTabAdapter;
import com.garrolin.rb.util.manager.DialogHelper;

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
 * ARouter opens this screen at "/home/tag_detail", and the generated Autowired class fills tagId
 * before initData uses it.
 */
@Route(path = "/home/tag_detail")
public class TagDetailActivity extends BasePresenterActivity<TagDetailPresenter> implements TagDetailContract.IView, OnFollowClickListener, CancelAdapt {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.viewBar)
    TagBarHeader viewBar;
    @BindView(R.id.viewDetail)
    TagDetailHeader viewDetail;
    @BindView(R.id.viewSort)
    SortView viewSort;
    @BindView(R.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Sent to the presenter on first load and on every refresh, and null when the launching intent
     * has no "tagId" extra.
     */
    @Autowired(name = "tagId")
    String tagId;

    /**
     * Empty until the first onTagResult. Its count of 0, 1 or 2 then decides whether a result
     * builds the tabs or only posts an event.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * Null until the first result. While it is null, follow taps and the publish button do
     * nothing.
     */
    private TagDetail mDetail;
    /**
     * Index of the selected tab. Title clicks and page changes update it, and onTagResult reads it
     * to pick the event code.
     */
    private int mIndex;
    /**
     * True from the moment a follow or unfollow request is sent until one of the four presenter
     * callbacks clears it.
     */
    private boolean isFollowing;

    /**
     * Reports the sort choice last picked in viewSort, which is true until the user changes it.
     */
    public boolean isSortHot() {
        return mSortHot;
    }

    /**
     * Set by the sort view listener before event 7 is posted.
     */
    public boolean mSortHot = true;

    @Override
    protected void findView() {
        super.findView();
        // reset() drops earlier bar settings, then the status bar is made transparent with light
        // icons over the header background.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_detail;
    }

    @Override
    protected void initView() {
        // The adapter starts with no pages; initFragment adds them once the first tag detail
        // arrives.
        mAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // verticalOffset is 0 when expanded and grows more negative while collapsing. At a density
        // where 84dp is 252px, the bar shows at -252 but stays hidden at -251, because the test is
        // exact equality.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // show the compact bar only once the header is fully collapsed
            boolean state = verticalOffset + SizeUtils.dp2px(84) == 0;
            viewBar.setVisibility(state ? View.VISIBLE : View.GONE);
        });
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
        // Reloads the same tag; both onTagResult and onError end the refresh animation.
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().getTagDetail(tagId));
        // The new sort choice is stored before event 7 goes out, so isSortHot already returns it
        // when the event is posted.
        viewSort.setOnViewSortClickListener(state -> {
            mSortHot = state;
            EventBusUtil.sendEvent(new Event<>(7));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load; the tabs are built from this result only.
        getPresenter().getTagDetail(tagId);
    }

    private void initViewPager() {
        // The limit equals the page count (1 or 2), so every tab fragment stays alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());
        viewPager.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs while the adapter has no title list.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView pagerTitleView = new BoldTransitionPagerTitleView(context);
                pagerTitleView.setText(mAdapter.getTitles().get(index).getTabTitle());
                pagerTitleView.setTextSize(17);
                // The first title sits flush, and every later title gets 54dp of padding on each
                // side.
                if (index == 0) {
                    pagerTitleView.setPadding(0, 0, 0, 0);
                } else {
                    pagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                }
                pagerTitleView.setNormalColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_title));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_style));
                // mIndex is set before the page switch. onPageSelected then writes the same value
                // again.
                pagerTitleView.setOnClickListener(v -> {
                    mIndex = index;
                    viewPager.setCurrentItem(mIndex);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        viewTab.setNavigator(commonNavigator);
        // Makes the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(viewTab, viewPager);
        // mIndex is still 0 here, because this method runs only on the first result, before any
        // tab can be picked.
        viewPager.setCurrentItem(mIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                // With two tabs, index 1 is the posts tab, so the sort view shows only there.
                if (mIndex == 1) {
                    viewSort.setVisibility(View.VISIBLE);
                } else {
                    viewSort.setVisibility(View.GONE);
                }
            }
        });
        // With only the posts tab, no page change ever fires, so the sort view is shown directly.
        if (mAdapter.getCount() == 1) {
            viewSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the pages in a fixed order: books first when present, posts last. The index checks in
     * initViewPager and onTagResult depend on this order.
     */
    private void initFragment(boolean hasBook, String tagId) {
        mAdapter.clear();
        if (hasBook) {
            // navigation() returns whatever the route resolves to, and the cast requires that
            // route to be a Fragment.
            Fragment bookFragment = (Fragment) ARouter.getInstance().build("/home/fragment_tag_novel")
                    .withString("tagId", tagId).navigation();
            mAdapter.add(bookFragment, "书籍");
        }
        Fragment blogFragment = (Fragment) ARouter.getInstance().build("/home/fragment_tag_blog")
                .withString("tagId", tagId).navigation();
        mAdapter.add(blogFragment, "帖子");
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onTagResult(TagDetail tagDetail) {
        mDetail = tagDetail;
        mFreshView.finishRefresh();
        // An image URL takes priority over a color. If neither is set, the background keeps its
        // previous state.
        if (!TextUtils.isEmpty(tagDetail.getImgUrl())) {
            // blurred background via OSS image processing
            Glide.with(this).load(tagDetail.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50").into(ivBg);
        } else if (!TextUtils.isEmpty(tagDetail.getColor())) {
            // Color.parseColor throws IllegalArgumentException when the color string is not a
            // valid color.
            ivBg.setBackgroundColor(Color.parseColor(tagDetail.getColor()));
        }
        viewDetail.setDetail(tagDetail);
        viewBar.setDetail(tagDetail);
        // The tab set is fixed by the first result, so a later change in book count does not add
        // or remove the books tab.
        if (mAdapter.getCount() == 0) {
            initFragment(tagDetail.getBookNum() > 0, tagDetail.getTagId());
            initViewPager();
        } else {
            // One tab gives 21. With two tabs, mIndex 0 (books) gives 22 and mIndex 1 (posts)
            // gives 21.
            if (mAdapter.getCount() == 1) {
                EventBusUtil.sendEvent(new Event<>(21));
            } else {
                if (mIndex == 0) {
                    EventBusUtil.sendEvent(new Event<>(22));
                } else {
                    EventBusUtil.sendEvent(new Event<>(21));
                }
            }
        }
    }

    @Override
    public void onError() {
        // A failed load only stops the refresh; headers and tabs keep what they showed.
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowSucc() {
        isFollowing = false;
        setFollowed(true);
    }

    @Override
    public void onRemoveSucc() {
        isFollowing = false;
        setFollowed(false);
    }

    @Override
    public void onRemoveError() {
        // Nothing was changed before the request, so the followed state and count stay.
        isFollowing = false;
    }

    @Override
    public void onFollowError() {
        // Views were left untouched when the request went out, so only the flag is cleared and a
        // later tap can retry.
        isFollowing = false;
    }

    /**
     * Sets attStatus to "2" for followed or "1" for not followed, and adjusts the follow count. It
     * then updates both headers so the expanded and compact views match. The model part is skipped
     * while no detail is loaded.
     */
    private void setFollowed(boolean isFollowed) {
        if (isFollowed) {
            if (mDetail != null) {
                mDetail.setAttStatus("2");
                mDetail.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (mDetail != null) {
                mDetail.setAttStatus("1");
                mDetail.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }

    /**
     * iv_left closes the screen. iv_add opens the publish screen with a TagItem built from this
     * tag's id, its original name and "2". It does so only once the detail is loaded and
     * PublishManager allows publishing.
     */
    @OnClick({R.id.iv_left, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_add:
                if (mDetail != null && PublishManager.getInstance().canPublish(this)) {
                    ARouter.getInstance().build("/home/publish")
                            .withSerializable("fromTag", new TagItem(mDetail.getTagId(), mDetail.getOriginName(), "2"))
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onListenClick(String id, int position) {
        if (isFollowing) {
            return;
        }
        if (mDetail == null) {
            return;
        }
        // Decides by the model's state, which setFollowed keeps in step after each successful
        // request.
        if (!mDetail.isFollowed()) {
            isFollowing = true;
            getPresenter().follow(id);
        } else {
            // Unfollowing needs confirmation in a bottom dialog, while following is sent at once.
            DialogHelper.showBottom(this, new CommonBottomDialog(this, "确定不再关注了吗",
                    "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // The flag is set only on confirm, so cancelling the dialog leaves later taps
                    // free.
                    isFollowing = true;
                    getPresenter().removeFollow(id);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }
}
