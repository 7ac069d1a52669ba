/*
 * Shows one tag's detail screen: a collapsing header with a blurred image or colour background, a
 * follow control in both the expanded header and the compact bar, and a ViewPager whose only tab
 * is a fragment fetched by route. initData asks the presenter for the tag's detail, and the
 * presenter answers through onTagResult, onTagEmpty or onError, each of which ends the
 * pull-to-refresh. The first answer builds the tabs; later answers keep the fragments and post a
 * bus event instead. Follow and unfollow go through the presenter, and followPending blocks a
 * second request until the matching success or error callback clears it.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.TagBarHeader;
import com.garrolin.appcommunity.component.header.TagDetailHeader;
import com.garrolin.appcommunity.mvp.presenter.TagDetailPresenter;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.event.EventMessage;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.helper.manager.LoginManager;
import com.garrolin.libservice.popup.helper.PopupHelper;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.support.bus.BusHelper;
import com.garrolin.libservice.support.stat.StatHelper;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.d.b;

@Route(path = "/community/tag/detail")
public class TagDetailActivity extends BasePresenterActivity<TagDetailPresenter>
    implements TagDetailContract.IView, OnFollowClickListener {

  /**
   * Filled by the ARouter injector from the intent extras named here; the route name "book_type"
   * differs from the field name, and an absent extra leaves the field null.
   */
  @Autowired(name = "tagId")
  String tagId;
  @Autowired(name = "tagName")
  String tagName;
  @Autowired(name = "book_type")
  String bookType;

  @BindView(R2.id.iv_bg)
  ImageView ivBg;
  @BindView(R2.id.iv_left)
  ImageView ivLeft;
  @BindView(R2.id.viewBar)
  TagBarHeader viewBar;
  @BindView(R2.id.rl_bar)
  RelativeLayout rlBar;
  @BindView(R2.id.viewDetail)
  TagDetailHeader viewDetail;
  @BindView(R2.id.viewTab)
  MagicIndicator viewTab;
  @BindView(R2.id.viewSort)
  SortView viewSort;
  @BindView(R2.id.appBarLayout)
  AppBarLayout appBarLayout;
  @BindView(R2.id.viewPager)
  ViewPager viewPager;
  @BindView(R2.id.mFreshView)
  MyRefreshLayout mFreshView;
  @BindView(R2.id.iv_add)
  ImageView ivAdd;
  @BindView(R2.id.view_blur)
  View blurView;

  /**
   * Holds the pager's fragments; onTagResult uses its count to choose between building the tabs
   * and only posting a refresh event.
   */
  private FragmentPagerTabAdapter<Fragment> tabAdapter;
  /**
   * Selected page, updated by title clicks and onPageSelected, and restored whenever setupTabs
   * runs again.
   */
  private int pageIndex;
  private TagDetail tagDetail;
  /**
   * True from the moment a follow or unfollow request is sent until its success or error callback;
   * onListenClick ignores taps while it is set.
   */
  private boolean followPending;
  public boolean sortAscending = true;
  /**
   * Empty until the first result, so the page is tracked only once however often the detail is
   * refreshed.
   */
  private String formatName;
  private List<ImagePreview> previews = new ArrayList<>();
  /**
   * Kept so setupTabs can remove the previous listener before adding a new one, rather than
   * stacking a listener per rebuild.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;
  private ImagePreview currentPreview;

  @Override
  protected void initView() {
    super.initView();
    // Transparent status bar with light icons, so the header background shows behind it.
    ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
    if (nightMode){
      ivAdd.setImageResource(R.drawable.community_blog_add_night);
      blurView.setBackgroundResource(R.drawable.bg_blur_night);
      ivLeft.setAlpha(0.7f);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.community_activity_tag_detail;
  }

  @Override
  protected void initData() {
    super.initData();
    // The answer arrives in onTagResult, onTagEmpty or onError.
    getPresenter().getTagDetail(tagId);
    // Shows the routed name at once so the headers are not blank while the request is out.
    if (!TextUtils.isEmpty(tagName)) {
      viewDetail.setTagName(tagName);
      viewBar.setTagName(tagName);
    }
  }

  @Override
  protected void initListener() {
    super.initListener();
    // The cast selects the OnOffsetChangedListener overload for the method reference.
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
    viewDetail.setOnFollowClickListener(this);
    viewBar.setOnFollowClickListener(this);
    mFreshView.setOnRefreshListener(this::onRefresh);
    viewSort.setOnViewSortClickListener(this::updateSortOrder);
    viewDetail.setOnImageClickListener(this::showImagePreview);
  }

  @Override
  protected void initParams() {
    // tabAdapter must exist before onTagResult or onTagEmpty runs, since both read or clear it.
    tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    setupWindowInsets();
  }

  @OnClick({R2.id.iv_left, R2.id.iv_add})
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.iv_left){
      finish();
    } else if (i == R.id.iv_add){
      // The add icon does nothing until a detail has loaded, because the publish route needs its
      // tag id and name.
      if (null == tagDetail){
        return;
      }
      // Navigation to the publish page only happens when checkLogin returns true.
      if (LoginManager.getInstance().checkLogin(this)){
        ARouter.getInstance().build("/community/publish")
            .withSerializable("fromTag", new TagItem(tagDetail.getTagId(), tagDetail.getTagName(), "2")).navigation();
      }
    }
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void onError() {
    mFreshView.finishRefresh();
  }

  @Override
  public void onTagResult(TagDetail detail) {
    tagDetail = detail;
    // From here on the formatted name replaces the routed one, so fragments built later receive
    // it.
    tagName = detail.getFormatName();
    mFreshView.finishRefresh();
    // Background choice: the image URL with a blur processing query appended; else the parsed
    // colour string; else the background stays as it was. Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse.
    if (!TextUtils.isEmpty(detail.getImgUrl())) {
      ImageLoader.with(this)
          .load(detail.getImgUrl()+"?x-oss-process=image/blur,r_30,s_30")
          .into(ivBg);
    }else if (!TextUtils.isEmpty(detail.getColor())){
      ivBg.setBackgroundColor(Color.parseColor(detail.getColor()));
    }
    viewDetail.setDetail(detail);
    viewBar.setDetail(detail);
    // A count of 0 means the first answer, so the tab is created and the pager set up; on a
    // refresh with one tab event 21 is posted, and with more tabs the event depends on the
    // selected page.
    if (tabAdapter.getCount() == 0) {
      // 加载小说 fragment
      boolean include = detail.getBookNum() > 0;
      loadNovelFragment(include, detail.getTagId());
      setupTabs();
    }else if (tabAdapter.getCount() == 1){
      BusHelper.post(new EventMessage<>(21));
    }else {
      if (pageIndex == 0){
        BusHelper.post(new EventMessage<>(22));
      }else {
        BusHelper.post(new EventMessage<>(21));
      }
    }
    // Only the first non-empty formatted name triggers page tracking.
    if (TextUtils.isEmpty(formatName)) {
      formatName = detail.getFormatName();
      StatHelper.trackPage("标签详情", formatName);
    }
  }

  @Override
  public void onFollowError() {
    // Clears the pending flag so the next tap is accepted; the follow state is untouched because
    // it only changes on success.
    followPending = false;
  }

  @Override
  public void onFollowSucc() {
    followPending = false;
    // Local state and both headers change only after the server confirms.
    updateFollowState(true);
  }

  @Override
  public void onRemoveError() {
    // Nothing was changed before the request, so the followed state and count stay.
    followPending = false;
  }

  @Override
  public void onRemoveSucc() {
    followPending = false;
    updateFollowState(false);
  }

  @Override
  public void onTagEmpty() {
    // With no detail, the tab is built from the routed tagId and tagName; tagDetail is not
    // touched, so after an empty first load the follow and add taps stay ignored.
    mFreshView.finishRefresh();
    boolean include = false;
    loadNovelFragment(include, tagId);
    setupTabs();
    viewDetail.showEmpty();
    viewBar.showEmpty();
  }

  @Override
  public void onListenClick(String tagId, int position) {
    // A tap while a request is pending, or before any detail has loaded, is dropped.
    if (followPending) {
      return;
    }
    if (tagDetail == null) {
      return;
    }
    // Unfollowing asks for confirmation first and sets followPending only in onConfirm, so
    // cancelling leaves new taps accepted; following is sent at once.
    if (tagDetail.isFollowed()) {
      PopupHelper.show(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消",
          new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
              followPending = true;
              // tagId here is this method's parameter, not the field.
              getPresenter().unfollowTag(tagId);
            }
          }));
    } else {
      followPending = true;
      getPresenter().followTag(tagId);
    }
  }

  public boolean isSortAscending() {
    return sortAscending;
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // Reuses the initial request; whichever callback answers ends the refresh.
    getPresenter().getTagDetail(tagId);
  }

  private void onOffsetChanged(AppBarLayout layout, int offset) {
    // The compact bar shows only at full collapse, when the offset equals minus 84dp; with 84dp =
    // 252px on a 3x screen, offset -252 shows it and -251 hides it. The range is this fixed value,
    // not read from the layout.
    int totalScrollRange = SizeUtils.dp2px(84);
    if (totalScrollRange + offset == 0) {
      viewBar.setVisibility(View.VISIBLE);
    } else {
      viewBar.setVisibility(View.GONE);
    }
  }

  // 清空后重新加载 fragment
  private void loadNovelFragment(boolean fromDetail, String tagId) {
    // Clearing first keeps a single tab no matter how many times this runs.
    tabAdapter.clearTabs();
    // 加载小说
    Fragment fragment = (Fragment) ARouter.getInstance().build("/community/tag/novel")
        .withString("tagId", tagId)
        .withString("tagName", tagName)
        .withString("book_type", bookType)
        .navigation();
    tabAdapter.addTab(fragment, "作品");
  }

  private void setupTabs() {
    // A limit equal to the tab count keeps every page alive when switching.
    viewPager.setOffscreenPageLimit(tabAdapter.getCount());
    viewPager.setAdapter(tabAdapter);

    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setScrollPivotX(0.9f);
    commonNavigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Null-safe count so the navigator can be built before any tab exists.
        return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        BoldTransitionPagerTitleView simplePagerTitleView = new BoldTransitionPagerTitleView(context);
        simplePagerTitleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
        simplePagerTitleView.setTextSize(17f);
        // The first title has no padding; each later title gets 54dp on both sides.
        if (index == 0){
          simplePagerTitleView.setPadding(0, 0, 0, 0 );
        }else {
          simplePagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
        }
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(TagDetailActivity.this, nightMode?R.color.text_title_night:R.color.text_title));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TagDetailActivity.this, nightMode?R.color.text_style_night:R.color.text_style));
        simplePagerTitleView.setOnClickListener(v -> {
          pageIndex = index;
          viewPager.setCurrentItem(pageIndex);
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(b.a(context, 2));
        indicator.setLineWidth(b.a(context, 22));
        indicator.setRoundRadius(b.a(context, 2));
        indicator.setColors(nightMode?Color.parseColor("#FF6A13"):Color.parseColor("#FF6A13"));
        return indicator;
      }
    });
    viewTab.setNavigator(commonNavigator);
    ViewPagerHelper.bind(viewTab, viewPager);
    // Restores the previously selected page after a rebuild.
    viewPager.setCurrentItem(pageIndex);
    // Removing the old listener stops a rebuild from adding a second one.
    if (pageChangeListener != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        pageIndex = position;
        // The sort control shows only on page index 1; with a single tab this listener never
        // reports 1, so the check below shows it instead.
        if (pageIndex == 1) {
          viewSort.setVisibility(View.VISIBLE);
        } else {
          viewSort.setVisibility(View.GONE);
        }
      }
    };
    viewPager.addOnPageChangeListener(pageChangeListener);
    if (tabAdapter.getCount() == 1) {
      viewSort.setVisibility(View.VISIBLE);
    }
  }

  private void updateSortOrder(boolean isAsc) {
    // Stores the flag where isSortAscending returns it, then posts a bus event.
    sortAscending = isAsc;
    BusHelper.post(new EventMessage<>(7));
  }

  private WindowInsetsCompat applyNotchInsets(View view, WindowInsetsCompat insets) {
    insets.getDisplayCutout();
    // Uses the larger of notch and status bar height; e.g. 120px is over 38dp (114px at 3x), so
    // the header becomes 120 + 495 = 615px tall. Below the threshold the layout height is kept.
    int notchHeight = Math.max(ImmersionBar.getNotchHeight(this), ImmersionBar.getStatusBarHeight(this));
    ViewGroup.LayoutParams params = ivBg.getLayoutParams();
    if (notchHeight > SizeUtils.dp2px(38)){
      params.height = notchHeight + SizeUtils.dp2px(165);
      ivBg.setLayoutParams(params);
      // The same LayoutParams object is given to both views, so they share one height.
      blurView.setLayoutParams(params);
    }
    return insets;
  }

  private void showImagePreview(final Rect rect, final String url) {
    // The list is cleared and refilled with just the tapped image and its on-screen bounds, so the
    // preview always holds a single item.
    currentPreview = new ImagePreview(url);
    currentPreview.setBounds(rect);
    previews.clear();
    previews.add(currentPreview);
    GPreviewBuilder.from(this)
        .setData(previews)
        .k(true)
        .setUserFragment(com.garrolin.libservice.component.preview.PreviewFragment.class)
        .n(true)
        .e(0)
        .setType(GPreviewBuilder.IndicatorType.Number)
        .to(PreviewActivity.class)
        .start();
  }

  /**
   * Writes attStatus "2" when following and "1" when not; both headers are updated even when no
   * detail is loaded.
   */
  private void updateFollowState(boolean follow) {
    if (follow) {
      if (tagDetail != null){
        tagDetail.setAttStatus("2");
        tagDetail.addFollow(true);
      }
      viewDetail.setFollowed(true);
      viewBar.setFollowed(true);
    } else {
      if (tagDetail != null){
        tagDetail.setAttStatus("1");
        tagDetail.addFollow(false);
      }
      viewDetail.setFollowed(false);
      viewBar.setFollowed(false);
    }
  }

  private void setupWindowInsets() {
    // The listener returns the insets unchanged, so only the header heights are affected.
    ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
      @Override
      public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        applyNotchInsets(v, insets);
        return insets;
      }
    });
  }

}
