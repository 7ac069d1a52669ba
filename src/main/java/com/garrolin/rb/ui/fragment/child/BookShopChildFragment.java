/*
 * Shows one bookshop channel as a vertical stack of recommendation sections and routes taps on
 * their items. When the channel is selected, frgSelect asks the presenter for the channel's
 * content. The first BookShopReturn inflates one section per region into fBookShop_Layout_Parent
 * according to its styleType, and later results refill those same sections in place through
 * per-style maps keyed by region id, or by region index for banners. Banner clicks and item clicks
 * copy the tapped item's fields into shared jump fields, report an analytics event, then pick a
 * destination by connType and open it with ARouter. Scrolling past half the header's height
 * switches the parent's title color, and isFrist decides between building and refreshing.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.HomeLayout10Adapter;
import com.garrolin.rb.adapter.HomeLayout11Adapter;
import com.garrolin.rb.adapter.HomeLayout12Adapter;
import com.garrolin.rb.adapter.HomeLayout1Adapter;
import com.garrolin.rb.adapter.HomeLayout3Adapter;
import com.garrolin.rb.adapter.HomeLayout4Adapter;
import com.garrolin.rb.adapter.HomeLayout5Adapter;
import com.garrolin.rb.adapter.HomeLayout5_1Adapter;
import com.garrolin.rb.adapter.HomeLayout6Adapter;
import com.garrolin.rb.adapter.HomeLayout7Adapter;
import com.garrolin.rb.adapter.HomeLayout8Adapter;
import com.garrolin.rb.adapter.HomeLayout9Adapter;
import com.garrolin.rb.iview.BookShopChildIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.presenter.BookShopChildPresenter;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.ui.fragment.BookShopFragment;
import com.garrolin.rb.util.ImageHomeBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the view that BookShopChildPresenter reports to and as the pull-to-refresh
 * listener. All section and tap state lives in fields of this one instance, and nothing can load
 * until setFrgTag has supplied a channel id.
 */
public class BookShopChildFragment extends BaseMvpFragment<BookShopChildPresenter> implements BookShopChildIView, OnRefreshListener {

    /**
     * Pull-to-refresh container; afterViews registers this fragment as its listener, and
     * BookShopReturn and BookShopOnerrowReturn both end its refresh animation.
     */
    @BindView(R.id.fBookShopRefresh)
    SmartRefreshLayout fBookShopRefresh;

    /**
     * Scroll view whose vertical offset drives the parent's title color through the listener
     * installed in initListener.
     */
    @BindView(R.id.fBookShopChild_ScrollView)
    MyScrollView fBookShop_ScrollView;

    @BindView(R.id.fBookShopMaterialHeader)
    MaterialHeader fBookShopMaterialHeader;

    /**
     * Every section built on first load is appended here in response order, followed by the bottom
     * block; refresh never adds or removes children, so the set of sections is fixed after the
     * first load.
     */
    @BindView(R.id.fBookShop_Layout_Parent)
    LinearLayout fBookShop_Layout_Parent;//xml容器

    /**
     * Header block, measured once in initBarView; half its height becomes the scroll threshold for
     * the title color.
     */
    @BindView(R.id.fBookShop_Layout_Top)
    RelativeLayout fBookShop_Layout_Top;//头部布局

    /**
     * Full-screen background showing a blurred copy of the current page of the first region's
     * banner; afterViews makes it slightly larger than the display.
     */
    @BindView(R.id.fBookShop_Img_Background)
    ImageView fBookShop_Img_Background;//背景

    @BindView(R.id.nohave)
    LinearLayout nohave;//无内容布局

    /**
     * True until the first successful BookShopReturn or a pull made without a channel id. While it
     * is true, frgSelect sends a request and a response builds sections instead of refreshing
     * them. Because it only turns false when a response arrives, selecting the channel again
     * before that sends another request.
     */
    boolean isFrist = true;
    /**
     * Half of the header's measured height, written once after the first layout; scroll offsets at
     * or above it switch the title color to 1. Example: a 400 px header gives 200, so y=199 yields
     * color 0 and y=200 yields 1. Before the layout callback it is 0, so any offset counts as past
     * the threshold.
     */
    int viewHeight=0;
    /**
     * Full measured height and width of the header, recorded alongside viewHeight in the same
     * one-time layout callback.
     */
    int viewHeights=0;
    int viewWidths=0;
    /**
     * Fields from here to jumpIsRock are scratch state for the most recent tap. A banner or item
     * click overwrites them, and then the routing switch and its asynchronous callbacks read them.
     * Any field the current click does not set keeps its value from an earlier click.
     */
    String isJump;
    /**
     * Destination code parsed from the item's connType string: 4 opens the reader, 5 the book
     * detail, 6 a web page, and 8 and 9 two classification screens. The codes 1, 2, 3 and 7, and
     * any other value, do nothing. The banner path resets it to 0 when isJump is not "1", while
     * GoJump leaves it unchanged when the item's connType is null.
     */
    int connType;
    String jumpRankCode;
    String jumpIsFee;
    String jumpCountType;
    String jumpEndState;
    String jumpRankType;
    String jumpConnUrl;
    String jumpAuthorName;
    String jumpClassifyId;
    String jumpCordInterval;
    /**
     * Book id read from the "bookId" key of the jump JSON. GoJump sets it to a single space when
     * the item has no jump JSON, the banner path leaves it as it was, and the no-JSON branches of
     * routes 8 and 9 set it to an empty string.
     */
    String jumpBooKId;
    String jumpBooKName;
    String jumpBookImg;
    String jumpJson;
    String jumpCopyright;
    /**
     * Title color flag, 0 or 1, last recorded by the scroll listener. frgSelect pushes it to the
     * parent again, so the parent's title matches this channel's scroll position when the channel
     * is shown again.
     */
    int nowTittleTopColor=0;
    /**
     * False only when the item's isRack is exactly "0"; a null value or any other value gives
     * true.
     */
    boolean jumpIsRock;

    /**
     * Channel id passed to the presenter. It stays null until setFrgTag runs, and while it is null
     * neither frgSelect nor a pull requests data.
     */
    String frgamentId;//父ID
    /**
     * Channel name, appended to the detail route's source title and sent with analytics events.
     */
    String frgamentIdName;
    /**
     * Region id (as a string) and name of the section last tapped, taken from the click listener's
     * captured region and forwarded to uMengItemClick.
     */
    String uMeng_RegionId;
    String uMeng_RegionName;
    /**
     * Host activity, cast in afterViews; the cast throws ClassCastException if the fragment is
     * attached to an activity that is not a HomeActivity.
     */
    HomeActivity activity;

    YbTokenService ybTokenService;//token服务
    /**
     * Inflater built from this fragment's context in afterViews; every setView method uses it, so
     * no section can be built before afterViews has run.
     */
    LayoutInflater inflater;

    /**
     * Loading dialog shown while the reader route fetches chapters; the chapter list, error and
     * empty callbacks each hide it.
     */
    private ProgressLoading progressBar;

    /**
     * Cross-fade lasting 1000 ms, applied when the background switches to the blurred image of a
     * newly selected banner page.
     */
    DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
    /**
     * Banner content beans, keyed by the region's index in the response list, as a string.
     * OnBannerClick reads the tapped page's bean from here, so its order must match the URL list
     * stored under the same key.
     */
    Map<String, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> listsBannerList2 = new HashMap<>();
    /**
     * Image URL lists keyed the same way. The list object stored on first load is the one handed
     * to the banner adapter, and a refresh refills that same object.
     */
    Map<String, List<String>> listsBannerList = new HashMap<>();
    /**
     * Banner view per region index, kept so that initBanner can configure it again on refresh.
     */
    Map<String, Banner<String, ImageHomeBannerAdapter>> listsBannerView = new HashMap<>();
    /**
     * Scratch list reused by each banner refresh. Its contents are copied into the stored URL
     * list, so no adapter ever holds this buffer itself.
     */
    List<String> listImgBanners = new ArrayList<>();
    /**
     * Per-section split lists for style 5: list5Beanss holds the first item and list5Beans holds
     * the rest. Each style-5 section replaces both references, so only the maps keep each
     * section's own lists.
     */
    List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list5Beans;
    List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list5Beanss;
    /**
     * Style maps from here on are keyed by region id. Each data list is the very object handed to
     * its adapter, which is why the refresh methods clear and refill it instead of replacing it,
     * then notify the adapter stored under the same key. Two sections of one style with the same
     * region id share a single entry, the later one.
     */
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data3 = new HashMap<>();
    Map<Integer, HomeLayout3Adapter> map_Adapter3 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data1 = new HashMap<>();
    Map<Integer, HomeLayout1Adapter> map_Adapter1 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data9 = new HashMap<>();
    Map<Integer, HomeLayout9Adapter> map_Adapter9 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data4 = new HashMap<>();
    Map<Integer, HomeLayout4Adapter> map_Adapter4 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data5 = new HashMap<>();
    /**
     * First item of each style-5 region, shown by its single-row list; map_Data5 holds the
     * remaining items for that section's grid.
     */
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data5s = new HashMap<>();
    Map<Integer, HomeLayout5Adapter> map_Adapter5 = new HashMap<>();
    /**
     * Adapters of the style-5 single-row lists, paired with map_Data5s under the same region id.
     */
    Map<Integer, HomeLayout5_1Adapter> map_Adapter5_1 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data6 = new HashMap<>();
    Map<Integer, HomeLayout6Adapter> map_Adapter6 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data7 = new HashMap<>();
    Map<Integer, HomeLayout7Adapter> map_Adapter7 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data8 = new HashMap<>();
    Map<Integer, HomeLayout8Adapter> map_Adapter8 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data10 = new HashMap<>();
    Map<Integer, HomeLayout10Adapter> map_Adapter10 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data11 = new HashMap<>();
    Map<Integer, HomeLayout11Adapter> map_Adapter11 = new HashMap<>();
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data12 = new HashMap<>();
    Map<Integer, HomeLayout12Adapter> map_Adapter12 = new HashMap<>();

    //书城父Fragmemt
    BookShopFragment fragment;
    /**
     * Creates the fragment with no arguments; the parent, channel id and channel name arrive
     * afterwards through setFrgTag.
     */
    public static BookShopChildFragment getInstance(){
        BookShopChildFragment fragment = new BookShopChildFragment();
        return fragment;
    }

    /**
     * Stores the parent fragment, which receives title color changes and supplies channel data for
     * analytics and the detail route, along with the channel id and name. It must run before
     * frgSelect or a pull can send any request.
     */
    public void setFrgTag(BookShopFragment frgFragment,String frgamentId,String frgamentIdName){
        fragment=frgFragment;
        this.frgamentId=frgamentId;
        this.frgamentIdName = frgamentIdName;
    }

    @Override
    protected int getLayoutId() {
        // Layout bound by the base class; the @BindView fields refer to views inside it.
        return R.layout.fragment_bookshop_child_layout;
    }

    /**
     * Returns true so that event bus registration is enabled for this fragment; onDestroy later
     * calls EventBusUtil.unregister.
     */
    @Override
    protected boolean isRegisterEventBus() {return true;}

    @Override
    protected void afterViews() {
        // Runs once the layout is bound. The presenter and its view reference are set first,
        // because every later response reports back through mView, and the inflater must exist
        // before any section is built. The background is then sized to the display plus 6 px in
        // each direction, so 1080 by 1920 becomes 1086 by 1926. The loading dialog is created
        // last, before any click can use it.
        activity=(HomeActivity) getActivity();
        mPresenter = new BookShopChildPresenter(getActivity());
        mPresenter.mView = this;
        inflater=LayoutInflater.from(this.getContext());
        ybTokenService = new YbTokenService();//token服务
        initBarView();
        // Spinner color of the pull-to-refresh header.
        fBookShopMaterialHeader.setColorSchemeColors(Color.parseColor("#EB6EA5"));
        fBookShopRefresh.setOnRefreshListener(this);
        initData();
        initListener();

        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        FrameLayout.LayoutParams layoutParams_BgImg = (FrameLayout.LayoutParams) fBookShop_Img_Background.getLayoutParams();
        // The layout params object is changed and then set back on the view, so the view picks up
        // the new size.
        layoutParams_BgImg.width = display.getWidth()+6;
        layoutParams_BgImg.height = display.getHeight()+6;
        fBookShop_Img_Background.setLayoutParams(layoutParams_BgImg);
        progressBar = ProgressLoading.create(this.getActivity());
    }

    /**
     * Runs when this channel becomes current. With a channel id, it first restores the parent's
     * title color for this channel's scroll state, then sends a request with the arguments "1" and
     * "100" if no response has arrived yet. Any exception, including one from the presenter, is
     * printed and swallowed.
     */
    public void frgSelect(){
    try {
        if (frgamentId!=null){
            //改变父视图背景颜色
            if (fragment!=null)fragment.setTittleTopColor(nowTittleTopColor);
            if (isFrist){//第一次加载
                mPresenter.BookShop(frgamentId, "1","100");
            }
        }
    }catch (Exception e){System.out.println(e);}
    }
    @Override
    protected void receiveEvent(Event event) {
        event.getCode();
    }

    private void initData(){
    }
    /**
     * Measures the header once: the global layout listener removes itself in its first callback,
     * so later relayouts do not move the threshold. Until that callback runs, viewHeight stays 0.
     */
    private void initBarView() {
        fBookShop_Layout_Top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fBookShop_Layout_Top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = fBookShop_Layout_Top.getMeasuredHeight() / 2;
                viewHeights = fBookShop_Layout_Top.getMeasuredHeight();
                viewWidths = fBookShop_Layout_Top.getMeasuredWidth();
            }
        });
    }

    private void initListener() {
        // On each scroll event, offsets at or above viewHeight push color 1 to the parent and
        // offsets below push 0. The 1 is recorded in nowTittleTopColor only when a parent exists,
        // while 0 is recorded either way. Offsets on the same side of the threshold push the same
        // value again.
        fBookShop_ScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                //控制顶部标题颜色
                if (y >= viewHeight) {
                    if (fragment!=null){
                        fragment.setTittleTopColor(1);
                        nowTittleTopColor = 1;
                    }
                }else {
                    if (fragment!=null)fragment.setTittleTopColor(0);
                    nowTittleTopColor = 0;
                }
            }
        });
    }

    /**
     * Builds a banner section for styleType "0". Pages is the region's index in the whole region
     * list, so only a banner that is the first region gets index 0 and drives the background. The
     * URL list, bean list and banner view are stored under that index before initBanner runs,
     * because initBanner reads all three back from the maps.
     */
    private void setView_homeLayout0_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean bookshop,int Pages) {
        View view= inflater.inflate(R.layout.home_layout2,null);
        LinearLayout linearLayout_All= view.findViewById(R.id.homeLayout2_LinearLayout);
        Banner banner=linearLayout_All.findViewById(R.id.home2_Banner_banner);
        // Banners after the first region lose their bottom margin. The cast requires the banner's
        // parent in home_layout2 to be a RelativeLayout, and the change is made on the banner's
        // own params object.
        if (Pages!=0){
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)banner.getLayoutParams();
            params.bottomMargin=0;
        }

        // URLs follow the content order, so page i of the banner corresponds to bean i in
        // listsBannerList2.
        List<String> list=new ArrayList<>();
        for (int i=0;i<bookshop.getRecommendContentList().size();i++){
           list.add(bookshop.getRecommendContentList().get(i).getImgUrl());
        }
        //每个分面板有多个图片集合
        listsBannerList.put(String.valueOf(Pages),list);
        //每个广告有多个图片
        listsBannerList2.put(String.valueOf(Pages),bookshop.getRecommendContentList());
        //每个分页面中有一个Banner
        listsBannerView.put(String.valueOf(Pages),banner);

        initBanner(Pages,bookshop.getRegionId(),bookshop.getName());
        fBookShop_Layout_Parent.addView(linearLayout_All);//加入总容器中
    }

    /**
     * Refreshes the banner at index Pages. A banner is refreshed only if the first load created
     * one at that same index; otherwise it is skipped.
     */
    private void RelshView_homeLayout0_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean bookshop,int Pages) {
        if (listsBannerList.get(String.valueOf(Pages))==null) return;
        // The old bean list is cleared before the new one replaces it in the map, while the URL
        // list is refilled inside the same object the earlier adapter holds. initBanner then sets
        // a new adapter and adds click and page listeners again on the same banner.
        listImgBanners.clear();//清除图片
        for (int i=0;i<bookshop.getRecommendContentList().size();i++){
            listImgBanners.add(bookshop.getRecommendContentList().get(i).getImgUrl());
        }
        //每个广告有多个图片
        listsBannerList2.get(String.valueOf(Pages)).clear();//清除
        listsBannerList2.put(String.valueOf(Pages),bookshop.getRecommendContentList());
        //每个分面板有多个图片集合
        listsBannerList.get(String.valueOf(Pages)).clear();//清除
        listsBannerList.get(String.valueOf(Pages)).addAll(listImgBanners);
        initBanner(Pages,bookshop.getRegionId(),bookshop.getName());
    }

    /**
     * Configures the banner stored under position with the URL list of the same key: auto-play
     * every 4000 ms, corner radius 30 and a circle indicator on the right, then starts it. The
     * fragment is registered as the banner's lifecycle observer owner. When position is 0, the
     * background first shows a blurred version of the first URL, which requires that list to be
     * non-empty. regionId and name are captured only for analytics.
     */
    private void initBanner(int position,int regionId,String name){
        if (position==0) {
            RequestOptions options_BgImg = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().skipMemoryCache(false);
            // The blur is requested through the processing query appended to the image URL.
            // DiskCacheStrategy.RESOURCE caches the final image on disk, memory caching stays on,
            // and dontAnimate shows it without a transition.
            Glide.with(this.getContext()).load(listsBannerList.get(String.valueOf(position)).get(0)+ "?x-oss-process=image/blur,r_50,s_50").apply(options_BgImg).into(fBookShop_Img_Background);
        }

            listsBannerView.get(String.valueOf(position)).addBannerLifecycleObserver(BookShopChildFragment.this).setAdapter(new ImageHomeBannerAdapter(this.getContext(), listsBannerList.get(String.valueOf(position))))
                    .isAutoLoop(true).setLoopTime(4000).setBannerRound(30).setIndicator(new CircleIndicator(this.getContext())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int i) {
                    // i is the index of the tapped page, and the bean is looked up at the same
                    // index in listsBannerList2 under this banner's key. Each click rewrites the
                    // region fields first, so analytics reports the banner's own region.
                    uMeng_RegionId =String.valueOf(regionId);
                    uMeng_RegionName = name;
                    isJump = listsBannerList2.get(String.valueOf(position)).get(i).getIsJump();
                    // A null isJump counts as not "1". connType is parsed only when isJump is "1"
                    // and is reset to 0 otherwise.
                    if ("1".equals(isJump)){
                        // When isJump is "1", the connType string must be a decimal integer;
                        // Integer.valueOf throws NumberFormatException for null or non-numeric
                        // text, and that exception is not caught inside this listener.
                        connType=Integer.valueOf(listsBannerList2.get(String.valueOf(position)).get(i).getConnType());
                    }else {
                        connType=0;
                    }
                    jumpJson=listsBannerList2.get(String.valueOf(position)).get(i).getJumpParam();
                    jumpBooKName=listsBannerList2.get(String.valueOf(position)).get(i).getContentName();
                    jumpCopyright=listsBannerList2.get(String.valueOf(position)).get(i).getCopyright();
                    jumpConnUrl = listsBannerList2.get(String.valueOf(position)).get(i).getConnUrl();
                    Log.e("jumpConnUrl","........."+jumpConnUrl);
                    jumpAuthorName = listsBannerList2.get(String.valueOf(position)).get(i).getAuthorName();
                    jumpBookImg = listsBannerList2.get(String.valueOf(position)).get(i).getImgUrl();
                    if (listsBannerList2.get(String.valueOf(position)).get(i).getIsRack()!=null){
                    if ( listsBannerList2.get(String.valueOf(position)).get(i).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                    }else {
                        jumpIsRock=true;
                    }
                    // bookId is read only when jump JSON exists. A missing key or malformed JSON
                    // raises JSONException, which is printed. In that case, and when there is no
                    // JSON, jumpBooKId keeps its value from an earlier click.
                    if (jumpJson!=null){
                        try {
                            JSONObject jumpJsonObj=new JSONObject(jumpJson);
                            jumpBooKId= jumpJsonObj.getString("bookId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Analytics fires only when the region id, region name, book id and book
                        // name are all non-null. uMengItemClick also requires the parent's channel
                        // data, and any exception here is ignored.
                        if (uMeng_RegionId!=null&&uMeng_RegionName!=null&&jumpBooKId!=null&&jumpBooKName!=null){
                            uMengItemClick(uMeng_RegionId,uMeng_RegionName,jumpBooKId,jumpBooKName);
                        }
                    }catch (Exception e){}
                    if ("1".equals(isJump)){
                        // Routing by connType. The codes 1, 2, 3 and 7 are accepted but lead
                        // nowhere, as does any code outside 1 to 9.
                        switch (connType){
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4://打开阅读页
                                try {
                                    // The loading dialog is shown before the chapter request.
                                    // onChapterList, onError and onChapterEmpty each hide it,
                                    // while the two first-chapter callbacks do nothing.
                                    progressBar.showLoading();
                                    ChapterHelper.getChapters(jumpBooKId, new ChapterHelper.OnChapterPreloadListener() {
                                        @Override
                                        public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
                                        }

                                        @Override
                                        public void onFirstChapterError(String msg) {
                                        }

                                        @Override
                                        public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
                                            progressBar.hideLoading();
                                            if (!TextUtils.isEmpty(jumpBooKId) && !TextUtils.isEmpty(jumpBooKName) && !TextUtils.isEmpty(jumpCopyright)) {
                                                ReadRecord record = null;
                                                try {
                                                    // The saved reading record is looked up by the
                                                    // numeric book id. A non-numeric id or a failing
                                                    // lookup is swallowed and treated as having no
                                                    // record.
                                                    record = DatabaseManager.getInstance().getRecord(Integer.parseInt(jumpBooKId));
                                                } catch (Exception E) {
                                                }

                                                //有阅读记录时从记录的章节打开，否则从第一章
                                                int i = 0;
                                                if (record != null) {
                                                    // Starts at the first chapter whose id equals the
                                                    // recorded chapter id. Example: chapter ids 101, 102
                                                    // and 103 with a record at 103 give index 2, while a
                                                    // recorded id that is not in the list leaves index
                                                    // 0. chapterList must hold at least one chapter,
                                                    // since index 0 is read even without a record.
                                                    for (int j = 0; j < chapterList.size(); j++) {
                                                        if (chapterList.get(j).getChapterId() == record.getChapter_id()) {
                                                            i = j;
                                                            break;
                                                        }
                                                    }
                                                }
                                                ARouter.getInstance().build("/home/reading")
                                                        .withString("bookId", jumpBooKId)
                                                        .withSerializable("chapter", chapterList.get(i))
                                                        .withBoolean("isLocal", !TextUtils.equals(jumpCopyright, "4"))
                                                        .withString("bookName", jumpBooKName)
                                                        .withBoolean("onShelf", true)
                                                        .navigation();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            // A failed chapter request closes the dialog and shows
                                            // its message as a short toast.
                                            progressBar.hideLoading();
                                            ToastUtils.showShort(msg);
                                        }

                                        @Override
                                        public void onChapterEmpty() {
                                            // A book with no chapters opens its detail page
                                            // instead, keyed by the same book id.
                                            progressBar.hideLoading();
                                            ARouter.getInstance()
                                                    .build("/home/bookdetail")
                                                    .withString("bookIds", jumpBooKId)
                                                    .navigation();
                                        }
                                    });
                                }catch (Exception e){}
                                break;
                            case 5://书籍详情ID
                                // Detail route: the source title joins a fixed prefix, the
                                // parent's page value and the channel name. It reads the parent's
                                // channel data without any null check, so the parent and its data
                                // must be present; uMengItemClick, by contrast, checks both.
                                ARouter.getInstance().build("/home/bookdetail")
                                        .withString("source_page","书城页")
                                        .withString("source_page_title","书城页_"+fragment.getChannelGetChannelListByLevelIdBeans().getData().getPage()+frgamentIdName)
                                        .withString("bookIds",String.valueOf(jumpBooKId)).navigation();
                                break;
                            case 6://浏览器链接
                                // Web route: opens the item's connUrl in the in-app web page with
                                // the fixed webTag and tab flag shown.
                                ARouter.getInstance().build("/home/jsweb").withString("webTag","BookShop").withString("isShowTab","1").withString("htmlurl",jumpConnUrl).navigation();
                                break;
                            case 7:
                                break;
                            case 8://分类跳转
                                // Category route: each filter key is optional and becomes an empty
                                // string when absent. Malformed JSON is printed and the fields
                                // keep their earlier values. With no JSON at all, these filters
                                // and jumpBooKId are cleared. All five values go to the
                                // classification screen even when they are empty.
                                if (jumpJson!=null){
                                    try {
                                        Log.e("jumpJson",jumpJson+"..........");
                                        JSONObject jumpJsonObj=new JSONObject(jumpJson);
                                        if (jumpJsonObj.has("classifyId")){jumpClassifyId= jumpJsonObj.getString("classifyId");}else {jumpClassifyId="";}
                                        if (jumpJsonObj.has("wordInterval")){jumpCordInterval= jumpJsonObj.getString("wordInterval");}else {jumpCordInterval="";}
                                        if (jumpJsonObj.has("endState")){jumpEndState= jumpJsonObj.getString("endState");}else {jumpEndState="";}
                                        if (jumpJsonObj.has("isFee")){jumpIsFee= jumpJsonObj.getString("isFee");}else {jumpIsFee="";}
                                        if (jumpJsonObj.has("rankType")){jumpRankType= jumpJsonObj.getString("rankType");}else {jumpRankType="";}
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    jumpBooKId="";
                                    jumpClassifyId="";
                                    jumpCordInterval="";
                                    jumpEndState="";
                                    jumpIsFee="";
                                    jumpRankType="";
                                }
                                Log.e("jumpClassifyId",jumpClassifyId+"..........");
                                ARouter.getInstance().
                                        build("/home/classificationtwo")
                                        .withString("firstClassify",jumpClassifyId)
                                        .withString("firstWordNum",jumpCordInterval)
                                        .withString("firstUpdateState",jumpEndState)
                                        .withString("firstChargeState",jumpIsFee)
                                        .withString("firstOtherState",jumpRankType)
                                        .navigation();
                                    break;
                                    case 9:
                                            // Ranking route: classifyId, rankCode and countType
                                            // come from the JSON, with empty-string defaults. The
                                            // no-JSON branch clears the category-route fields, not
                                            // rankCode or countType, so those two keep whatever an
                                            // earlier click stored.
                                            if (jumpJson!=null){
                                                try {
                                                    Log.e("jumpJson",jumpJson+"..........");
                                                    JSONObject jumpJsonObj=new JSONObject(jumpJson);
                                                    if (jumpJsonObj.has("classifyId")){jumpClassifyId= jumpJsonObj.getString("classifyId");}else {jumpClassifyId="";}
                                                    if (jumpJsonObj.has("rankCode")){jumpRankCode= jumpJsonObj.getString("rankCode");}else {jumpRankCode="";}
                                                    if (jumpJsonObj.has("countType")){jumpCountType= jumpJsonObj.getString("countType");}else {jumpCountType="";}
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }else {
                                                jumpBooKId="";
                                                jumpClassifyId="";
                                                jumpCordInterval="";
                                                jumpEndState="";
                                                jumpIsFee="";
                                                jumpRankType="";
                                            }
                                            Log.e("jumpClassifyId",jumpClassifyId+"..........");
                                            ARouter.getInstance().
                                                    build("/home/classificationnew")
                                                    .withString("classifyId",jumpClassifyId)
                                                    .withString("rankCode",jumpRankCode)
                                                    .withString("countType",jumpCountType)
                                                    .navigation();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }).addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }
                            @Override
                            public void onPageSelected(int i) {
                                // position here is initBanner's captured region index and i is the
                                // newly selected page, so only the first region's banner changes
                                // the background. Example: selecting page 2 of that banner loads
                                // the blurred third URL with the 1000 ms cross-fade.
                                if (position==0){
                                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
                                    Glide.with(BookShopChildFragment.this.getContext()).load(listsBannerList.get(String.valueOf(position)).get(i) + "?x-oss-process=image/blur,r_50,s_50").apply(requestOptions).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(fBookShop_Img_Background);
                                }
                            }
                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        }).start();
    }

    //样式1：5列网格
    public void setView_homeLayout3_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData3) {
    // Builds the five-column section for styleType "1". Its list is the response's own content
    // list, stored under the region id and shared with the adapter. The recycler and adapter
    // fields are overwritten by each section of this style, so only the maps identify a section
    // later. Unlike the other grids, its layout manager keeps vertical scrolling enabled.
    View view= inflater.inflate(R.layout.home_layout3,null);
    LinearLayout linearLayout_All= (LinearLayout) view.findViewById(R.id.homeLayout3_LinearLayout);
    homeLayout3_Recycle=(RecyclerView)linearLayout_All.findViewById(R.id.homeLayout3_Recycle);
    fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data3.put(MapData3.getRegionId(), MapData3.getRecommendContentList());
        homeLayout3_Recycle.setLayoutManager(new GridLayoutManager(this.getContext(),5));
        //绑定适配器
        homeLayout3Adapter = new HomeLayout3Adapter(R.layout.item_home_layout3_1,map_Data3.get(MapData3.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on child views that the adapter marks clickable reach GoJump with the view,
                // its position and this region's id and name. GoJump reads map_Data3 only for the
                // view id iHomeLayout3_1_Layout_All, so the clickable child in the item layout
                // must carry that id.
                GoJump(view,position,MapData3.getRegionId(),MapData3.getName());
            }
        });
        map_Adapter3.put(MapData3.getRegionId(), homeLayout3Adapter);
        homeLayout3_Recycle.setAdapter(homeLayout3Adapter);//添加适配器
    }
    public void RelshView_homeLayout3_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // Replaces the contents of the list the adapter already holds, then notifies it. A
            // region id that had no section of this style on first load finds no list, and the
            // resulting NullPointerException is swallowed, so that region is skipped.
            map_Data3.get(MapData.getRegionId()).clear();
            map_Data3.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter3.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
}

    //样式2：3列网格，带标题、图标和更多
    public void setView_homeLayout1_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData1) {
    // Builds the styleType "2" section: a three-column grid with a title, an optional icon and a
    // More button. Vertical scrolling is disabled in the grid's layout manager, leaving scrolling
    // to the page's scroll view. Taps resolve through the view id iHomeLayout1_1_Layout_All and
    // map_Data1.
    View view= inflater.inflate(R.layout.home_layout1,null);
    LinearLayout linearLayout_All= (LinearLayout) view.findViewById(R.id.homeLayout1_LinearLayout);
    homeLayout1_Recycle=(RecyclerView)linearLayout_All.findViewById(R.id.homeLayout1_Recycle);
    TextView textView_tittle=(TextView)linearLayout_All.findViewById(R.id.homeLayout1_Txt_Ttttle);
    ImageView iv_icon=(ImageView) linearLayout_All.findViewById(R.id.homeLayout1_Img_Icon);
    fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
    map_Data1.put(MapData1.getRegionId(), MapData1.getRecommendContentList());
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this.getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout1_Recycle.setLayoutManager(gridLayoutManager1);
        homeLayout1Adapter = new HomeLayout1Adapter(R.layout.item_home_layout1_1,map_Data1.get(MapData1.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              GoJump(view,position,MapData1.getRegionId(),MapData1.getName());
            }
        });
        map_Adapter1.put(MapData1.getRegionId(), homeLayout1Adapter);
        homeLayout1_Recycle.setAdapter(homeLayout1Adapter);//添加适配器
        textView_tittle.setText(MapData1.getName());
        //加载图标
        if (MapData1.getIcon() != null) {
            // The icon gets corners of radius 1 and falls back to the font_zhanwei placeholder if
            // loading fails; with no icon URL, the image view keeps its layout default.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(this.getContext()).load(MapData1.getIcon()).apply(options).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout1_Layout_More = linearLayout_All.findViewById(R.id.homeLayout1_Layout_More);
        homeLayout1_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // More opens the list page for this region, passing the region name and the region
                // id as a string; every section with a More button does the same.
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData1.getName())
                        .withString("RegionId",String.valueOf(MapData1.getRegionId()))
                        .navigation();
            }
        });
}

    public void RelshView_homeLayout1_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // Same in-place refresh as the five-column section, using map_Data1 and map_Adapter1.
            map_Data1.get(MapData.getRegionId()).clear();
            map_Data1.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter1.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }


    //样式3：2列网格
    public void setView_homeLayout2_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData9) {
        // Builds the styleType "3" section as a two-column grid from home_layout9. Its data and
        // adapter live in map_Data9 and map_Adapter9, and taps resolve through
        // iHomeLayout9_1_Layout_All.
        View view= inflater.inflate(R.layout.home_layout9,null);
        LinearLayout linearLayout_All= (LinearLayout) view.findViewById(R.id.homeLayout9_LinearLayout);
        homeLayout9_Recycle=(RecyclerView)linearLayout_All.findViewById(R.id.homeLayout9_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data9.put(MapData9.getRegionId(), MapData9.getRecommendContentList());
        GridLayoutManager gridLayoutManager9 = new GridLayoutManager(this.getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout9_Recycle.setLayoutManager(gridLayoutManager9);
        homeLayout9Adapter = new HomeLayout9Adapter(R.layout.item_home_layout9_1,map_Data9.get(MapData9.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout9Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData9.getRegionId(),MapData9.getName());
            }
        });
        map_Adapter9.put(MapData9.getRegionId(), homeLayout9Adapter);
        homeLayout9_Recycle.setAdapter(homeLayout9Adapter);//添加适配器
    }

    public void RelshView_homeLayout2_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // Refreshes a styleType "3" section through its map_Data9 entry; an unknown region id
            // is skipped silently.
            map_Data9.get(MapData.getRegionId()).clear();
            map_Data9.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter9.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }


    //样式4：3列网格，带标题、图标和更多
    public void setView_homeLayout4_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData4) {
        // Builds the styleType "4" section: a three-column grid with a title, an icon and a More
        // button. It matches the styleType "2" section apart from its layouts and adapter, and
        // taps resolve through iHomeLayout4_1_Layout_All and map_Data4.
        View view= inflater.inflate(R.layout.home_layout4,null);
        LinearLayout linearLayout_All= (LinearLayout) view.findViewById(R.id.homeLayout4_LinearLayout);
        homeLayout4_Recycle=(RecyclerView)linearLayout_All.findViewById(R.id.homeLayout4_Recycle);
        TextView textView_tittle=(TextView)linearLayout_All.findViewById(R.id.homeLayout4_Txt_Ttttle);
        ImageView iv_icon=(ImageView) linearLayout_All.findViewById(R.id.homeLayout4_Img_Icon);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data4.put(MapData4.getRegionId(), MapData4.getRecommendContentList());
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout4_Recycle.setLayoutManager(gridLayoutManager3);
        homeLayout4Adapter = new HomeLayout4Adapter(R.layout.item_home_layout4_1,map_Data4.get(MapData4.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData4.getRegionId(),MapData4.getName());
            }
        });
        map_Adapter4.put(MapData4.getRegionId(), homeLayout4Adapter);
        homeLayout4_Recycle.setAdapter(homeLayout4Adapter);//添加适配器
        textView_tittle.setText(MapData4.getName());
        //加载图标
        if (MapData4.getIcon() != null) {
            RequestOptions options4= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData4.getIcon()).apply(options4).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout4_Layout_More = linearLayout_All.findViewById(R.id.homeLayout4_Layout_More);
        homeLayout4_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData4.getName())
                        .withString("RegionId",String.valueOf(MapData4.getRegionId()))
                        .navigation();
            }
        });
    }

    public void RelshView_homeLayout4_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "4" section; an unknown region id is skipped
            // silently.
            map_Data4.get(MapData.getRegionId()).clear();
            map_Data4.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter4.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }



    //样式5：首条单独一行，其余3列网格
    public void setView_homeLayout5_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData5) {
        // Builds the styleType "5" section from two recyclers: a single-row list for the first
        // item and a three-column grid for the rest. Example: contents A, B, C, D give map_Data5s
        // = [A] and map_Data5 = [B, C, D], and an empty list leaves both empty. Each adapter's
        // positions index into its own list, so tapping C in the grid reports position 1, which
        // GoJump reads from map_Data5.
        View view = inflater.inflate(R.layout.home_layout5, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout5_LinearLayout);
        TextView textView_tittle = (TextView) linearLayout_All.findViewById(R.id.homeLayout5_Txt_Ttttle);
        ImageView iv_icon = (ImageView) linearLayout_All.findViewById(R.id.homeLayout5_Img_Icon);
        homeLayout5_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout5_Recycle);
        homeLayout5_Recycle1 = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout5_Recycle1);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器

        list5Beans=new ArrayList<>();
        list5Beanss=new ArrayList<>();
        list5Beans.clear();
        list5Beanss.clear();
        // The split copies references into new lists, so later changes to the response's list do
        // not reach either adapter.
        for (int i=0;i<MapData5.getRecommendContentList().size();i++){
            if (i==0){
                list5Beanss.add(MapData5.getRecommendContentList().get(i));
            }else {
                list5Beans.add(MapData5.getRecommendContentList().get(i));
            }
        }
        map_Data5.put(MapData5.getRegionId(), list5Beans);
        map_Data5s.put(MapData5.getRegionId(), list5Beanss);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout5_Recycle1.setLayoutManager(layoutManager5);
        //绑定适配器
        homeLayout5_1Adapter = new HomeLayout5_1Adapter(R.layout.item_home_layout5_1_1, map_Data5s.get(MapData5.getRegionId()), this.getContext());
        //设置item的点击事件
        homeLayout5_1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The top row's clickable child must have the id homeLayout5_Layout_All1 so that
            // GoJump reads map_Data5s; the grid items use iHomeLayout5_1_Layout_All.
            GoJump(view,position,MapData5.getRegionId(),MapData5.getName());
            }
        });
        map_Adapter5_1.put(MapData5.getRegionId(), homeLayout5_1Adapter);
        homeLayout5_Recycle1.setAdapter(homeLayout5_1Adapter);//添加适配器


        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(),3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout5_Recycle.setLayoutManager(layoutManager);
        //绑定适配器
        homeLayout5Adapter = new HomeLayout5Adapter(R.layout.item_home_layout5_1,map_Data5.get(MapData5.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout5Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData5.getRegionId(),MapData5.getName());
            }
        });
        map_Adapter5.put(MapData5.getRegionId(), homeLayout5Adapter);
        homeLayout5_Recycle.setAdapter(homeLayout5Adapter);//添加适配器


        textView_tittle.setText(MapData5.getName());
        //加载图标
        if (MapData5.getIcon() != null) {
            RequestOptions options5= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData5.getIcon()).apply(options5).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout5_Layout_More = linearLayout_All.findViewById(R.id.homeLayout5_Layout_More);
        homeLayout5_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData5.getName())
                        .withString("RegionId",String.valueOf(MapData5.getRegionId()))
                        .navigation();
            }
        });
    }

    /**
     * Both lists are refilled in place using the same split as the first load. A null content name
     * is logged as "null".
     */
    public void RelshView_homeLayout5_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        Log.e(">>>>>>>>>>>>>",".....................getRegionId:"+MapData.getRegionId());
        try {
            //清空
            map_Data5.get(MapData.getRegionId()).clear();
            // Both lists are emptied before the loop, so a refresh with fewer items leaves no rows
            // from the previous response behind.
            map_Data5s.get(MapData.getRegionId()).clear();
            //添加
            for (int i=0;i<MapData.getRecommendContentList().size();i++){
                if (i==0){
                    Log.e("..."+i,String.valueOf(MapData.getRecommendContentList().get(i).getContentName()));
                    map_Data5s.get(MapData.getRegionId()).add(MapData.getRecommendContentList().get(i));
                }else {
                    Log.e("..."+i,String.valueOf(MapData.getRecommendContentList().get(i).getContentName()));
                    map_Data5.get(MapData.getRegionId()).add(MapData.getRecommendContentList().get(i));
                }
            }
            //更新Adapter
            map_Adapter5.get(MapData.getRegionId()).notifyDataSetChanged();
            // Both adapters are notified, because the first item can change even when the rest of
            // the items stay the same.
            map_Adapter5_1.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }

    //样式6：2列网格
    public void setView_homeLayout6_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData6) {
        // Builds the styleType "6" section: a two-column grid without a title or a More button.
        // Its data is in map_Data6, and taps resolve through iHomeLayout6_1_Layout_All.
        View view = inflater.inflate(R.layout.home_layout6, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout6_LinearLayout);
        homeLayout6_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout6_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data6.put(MapData6.getRegionId(), MapData6.getRecommendContentList());
        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(getContext(),2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout6_Recycle.setLayoutManager(gridLayoutManager6);
        //绑定适配器

        homeLayout6Adapter = new HomeLayout6Adapter(R.layout.item_home_layout6_1,map_Data6.get(MapData6.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout6Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData6.getRegionId(),MapData6.getName());
            }
        });
        map_Adapter6.put(MapData6.getRegionId(), homeLayout6Adapter );
        homeLayout6_Recycle.setAdapter(homeLayout6Adapter);//添加适配器
    }

    public void RelshView_homeLayout6_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "6" section; an unknown region id is skipped
            // silently.
            map_Data6.get(MapData.getRegionId()).clear();
            map_Data6.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter6.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }

    //样式7：纵向列表，带标题、图标和更多
    public void setView_homeLayout7_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData7) {
        // Builds the styleType "7" section: a vertical list with a title, an icon and a More
        // button. Its layout manager disables vertical scrolling, and taps resolve through
        // iHomeLayout7_1_Layout_All and map_Data7.
        View view = inflater.inflate(R.layout.home_layout7, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout7_LinearLayout);
        homeLayout7_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout7_Recycle);
        TextView textView_tittle = (TextView) linearLayout_All.findViewById(R.id.homeLayout7_Txt_Ttttle);
        ImageView iv_icon = (ImageView) linearLayout_All.findViewById(R.id.homeLayout7_Img_Icon);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data7.put(MapData7.getRegionId(), MapData7.getRecommendContentList());

        LinearLayoutManager layoutManager7 = new LinearLayoutManager(this.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout7_Recycle.setLayoutManager(layoutManager7);
        //绑定适配器
        homeLayout7Adapter = new HomeLayout7Adapter(R.layout.item_home_layout7_1, map_Data7.get(MapData7.getRegionId()), this.getContext());
        //设置item的点击事件
        homeLayout7Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData7.getRegionId(),MapData7.getName());
            }
        });
        map_Adapter7.put(MapData7.getRegionId(), homeLayout7Adapter);
        homeLayout7_Recycle.setAdapter(homeLayout7Adapter);//添加适配器
        textView_tittle.setText(MapData7.getName());
        //加载图标
        if (MapData7.getIcon() != null) {
            RequestOptions options7= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData7.getIcon()).apply(options7).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout7_Layout_More = linearLayout_All.findViewById(R.id.homeLayout7_Layout_More);
        homeLayout7_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData7.getName())
                        .withString("RegionId",String.valueOf(MapData7.getRegionId()))
                        .navigation();
            }
        });
    }

    public void RelshView_homeLayout7_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "7" section; an unknown region id is skipped
            // silently.
            map_Data7.get(MapData.getRegionId()).clear();
            map_Data7.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter7.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }


    //样式8：2列网格，带标题、图标和更多
    public void setView_homeLayout8_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData8) {
        // Builds the styleType "8" section: a two-column grid with a title, an icon and a More
        // button. Taps resolve through iHomeLayout8_1_Layout_All and map_Data8.
        View view = inflater.inflate(R.layout.home_layout8, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout8_LinearLayout);
        TextView textView_tittle = (TextView) linearLayout_All.findViewById(R.id.homeLayout8_Txt_Ttttle);
        ImageView iv_icon = (ImageView) linearLayout_All.findViewById(R.id.homeLayout8_Img_Icon);
        homeLayout8_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout8_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data8.put(MapData8.getRegionId(), MapData8.getRecommendContentList());

        GridLayoutManager gridLayoutManager8 = new GridLayoutManager(getContext(),2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout8_Recycle.setLayoutManager(gridLayoutManager8);
        //绑定适配器
        homeLayout8Adapter = new HomeLayout8Adapter(R.layout.item_home_layout8_1,map_Data8.get(MapData8.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout8Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData8.getRegionId(),MapData8.getName());
            }
        });
        map_Adapter8.put(MapData8.getRegionId(), homeLayout8Adapter );
        homeLayout8_Recycle.setAdapter(homeLayout8Adapter);//添加适配器
        textView_tittle.setText(MapData8.getName());
        //加载图标
        if (MapData8.getIcon() != null) {
            RequestOptions options8= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData8.getIcon()).apply(options8).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout8_Layout_More = linearLayout_All.findViewById(R.id.homeLayout8_Layout_More);
        homeLayout8_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData8.getName())
                        .withString("RegionId",String.valueOf(MapData8.getRegionId()))
                        .navigation();
            }
        });
    }

    public void RelshView_homeLayout8_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "8" section; an unknown region id is skipped
            // silently.
            map_Data8.get(MapData.getRegionId()).clear();
            map_Data8.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter8.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }

    //样式9：4列网格，带标题、图标和更多
    public void setView_homeLayout10_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData10) {
        // Builds the styleType "9" section: a four-column grid with a title, an icon and a More
        // button. Its data is in map_Data10, and taps resolve through iHomeLayout10_1_Layout_All.
        View view = inflater.inflate(R.layout.home_layout10, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout10_LinearLayout);
        TextView textView_tittle = (TextView) linearLayout_All.findViewById(R.id.homeLayout10_Txt_Ttttle);
        ImageView iv_icon = (ImageView) linearLayout_All.findViewById(R.id.homeLayout10_Img_Icon);
        homeLayout10_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout10_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data10.put(MapData10.getRegionId(), MapData10.getRecommendContentList());

        GridLayoutManager gridLayoutManager10 = new GridLayoutManager(getContext(),4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout10_Recycle.setLayoutManager(gridLayoutManager10);
        //绑定适配器
        homeLayout10Adapter = new HomeLayout10Adapter(R.layout.item_home_layout10_1,map_Data10.get(MapData10.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout10Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData10.getRegionId(),MapData10.getName());
            }
        });
        map_Adapter10.put(MapData10.getRegionId(), homeLayout10Adapter );
        homeLayout10_Recycle.setAdapter(homeLayout10Adapter);//添加适配器
        textView_tittle.setText(MapData10.getName());
        //加载图标
        if (MapData10.getIcon() != null) {
            RequestOptions options10= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData10.getIcon()).apply(options10).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout10_Layout_More = linearLayout_All.findViewById(R.id.homeLayout10_Layout_More);
        homeLayout10_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData10.getName())
                        .withString("RegionId",String.valueOf(MapData10.getRegionId()))
                        .navigation();
            }
        });
    }

    public void RelshView_homeLayout10_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "9" section through map_Data10 and map_Adapter10.
            map_Data10.get(MapData.getRegionId()).clear();
            map_Data10.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter10.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }

    //样式10：3列网格
    public void setView_homeLayout11_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData11) {
        // Builds the styleType "10" section: a three-column grid without a title or a More button.
        // Its data is in map_Data11, and taps resolve through iHomeLayout11_1_Layout_All.
        View view = inflater.inflate(R.layout.home_layout11, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout11_LinearLayout);
        homeLayout11_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout11_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data11.put(MapData11.getRegionId(), MapData11.getRecommendContentList());

        GridLayoutManager gridLayoutManager11 = new GridLayoutManager(getContext(),3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout11_Recycle.setLayoutManager(gridLayoutManager11);
        //绑定适配器
        homeLayout11Adapter = new HomeLayout11Adapter(R.layout.item_home_layout11_1,map_Data11.get(MapData11.getRegionId()),this.getContext());
        //设置item的点击事件
        homeLayout11Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData11.getRegionId(),MapData11.getName());
            }
        });
        map_Adapter11.put(MapData11.getRegionId(), homeLayout11Adapter );
        homeLayout11_Recycle.setAdapter(homeLayout11Adapter);//添加适配器
    }
    public void RelshView_homeLayout11_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // In-place refresh of a styleType "10" section through map_Data11 and map_Adapter11.
            map_Data11.get(MapData.getRegionId()).clear();
            map_Data11.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter11.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }

    //样式11、12：横向列表，带标题、图标和更多
    public void setView_homeLayout12_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData12) {
        // Builds a horizontal row with a title, an icon and a More button for both styleType "11"
        // and "12", so both styles share map_Data12 and map_Adapter12, and taps resolve through
        // iHomeLayout12_1_Layout_All. The override only blocks vertical scrolling, so the row
        // still scrolls sideways.
        View view = inflater.inflate(R.layout.home_layout12, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayout12_LinearLayout);
        Log.e("homeLayout12",MapData12.toString());
        TextView textView_tittle = (TextView) linearLayout_All.findViewById(R.id.homeLayout12_Txt_Ttttle);
        ImageView iv_icon = (ImageView) linearLayout_All.findViewById(R.id.homeLayout12_Img_Icon);
        homeLayout12_Recycle = (RecyclerView) linearLayout_All.findViewById(R.id.homeLayout12_Recycle);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
        map_Data12.put(MapData12.getRegionId(), MapData12.getRecommendContentList());

        LinearLayoutManager linearLayoutManager12 = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager12.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeLayout12_Recycle.setLayoutManager(linearLayoutManager12);
        //绑定适配器
        homeLayout12Adapter = new HomeLayout12Adapter(R.layout.item_home_layout12_1,map_Data12.get(MapData12.getRegionId()),this.getContext());

        //设置item的点击事件
        homeLayout12Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoJump(view,position,MapData12.getRegionId(),MapData12.getName());
            }
        });
        map_Adapter12.put(MapData12.getRegionId(), homeLayout12Adapter );
        homeLayout12_Recycle.setAdapter(homeLayout12Adapter);//添加适配器
        textView_tittle.setText(MapData12.getName());
        //加载图标
        if (MapData12.getIcon() != null) {
            RequestOptions options12= RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei);
            Glide.with(getContext()).load(MapData12.getIcon()).apply(options12).into(iv_icon);
        }
        //加载更多按钮
        RelativeLayout homeLayout12_Layout_More = linearLayout_All.findViewById(R.id.homeLayout12_Layout_More);
        homeLayout12_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName",MapData12.getName())
                        .withString("RegionId",String.valueOf(MapData12.getRegionId()))
                        .navigation();
            }
        });
    }

    public void RelshView_homeLayout12_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean MapData) {
        try {
            // Refreshes rows of either styleType "11" or "12"; since both share one map, the
            // region id alone picks the row.
            map_Data12.get(MapData.getRegionId()).clear();
            map_Data12.get(MapData.getRegionId()).addAll(MapData.getRecommendContentList());
            map_Adapter12.get(MapData.getRegionId()).notifyDataSetChanged();
        }catch (Exception e){}
    }



    //底部布局
    public void setView_homeLayoutBottom_Layout() {
        // Appends the closing block after the last section. Only CreatChildView calls it, so it is
        // added on first load only.
        View view = inflater.inflate(R.layout.home_layoutbottom, null);
        LinearLayout linearLayout_All = (LinearLayout) view.findViewById(R.id.homeLayoutBottom_LinearLayout);
        fBookShop_Layout_Parent.addView(linearLayout_All);//总容器
    }

    //给Item设置点击事件。
    public void GoJump(View view,int position,int regionId,String name){
        uMeng_RegionId =String.valueOf(regionId);
        uMeng_RegionName = name;
        switch (view.getId()){
            case R.id.iHomeLayout1_1_Layout_All:
                isJump = map_Data1.get(regionId).get(position).getIsJump();
                // connType is overwritten only when the item has one; otherwise the previous tap's
                // code stays, whereas the banner path resets it to 0. A non-numeric string throws
                // NumberFormatException here.
                if (map_Data1.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data1.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data1.get(regionId).get(position).getJumpParam();
                Log.e("jumpBooKName",map_Data1.get(regionId).get(position).getContentName()+"...");
                jumpConnUrl=map_Data1.get(regionId).get(position).getConnUrl();
                jumpCopyright=map_Data1.get(regionId).get(position).getCopyright();
                jumpBooKName=map_Data1.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data1.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data1.get(regionId).get(position).getImgUrl();
                if (map_Data1.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data1.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }

                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout3_1_Layout_All:
                isJump = map_Data3.get(regionId).get(position).getIsJump();
                if (map_Data3.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data3.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data3.get(regionId).get(position).getJumpParam();
                jumpConnUrl=map_Data3.get(regionId).get(position).getConnUrl();
                jumpCopyright=map_Data3.get(regionId).get(position).getCopyright();
                jumpBooKName=map_Data3.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data3.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data3.get(regionId).get(position).getImgUrl();
                if (map_Data3.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data3.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                Log.e("金刚位isJump",isJump+"..........");
                Log.e("金刚位jumpIsRock",jumpIsRock+"..........");
                break;
            case R.id.iHomeLayout4_1_Layout_All:
                isJump = map_Data4.get(regionId).get(position).getIsJump();
                if (map_Data4.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data4.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data4.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data4.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data4.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data4.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data4.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data4.get(regionId).get(position).getImgUrl();
                if (map_Data4.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data4.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout5_1_Layout_All://样式5的网格条目点击
                isJump = map_Data5.get(regionId).get(position).getIsJump();
                if (map_Data5.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data5.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data5.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data5.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data5.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data5.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data5.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data5.get(regionId).get(position).getImgUrl();
                if (map_Data5.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data5.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;

            case R.id.homeLayout5_Layout_All1://样式5的首条点击
                isJump = map_Data5s.get(regionId).get(position).getIsJump();
                if (map_Data5s.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data5s.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data5s.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data5s.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data5s.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data5s.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data5s.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data5s.get(regionId).get(position).getImgUrl();
                if (map_Data5s.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data5s.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout6_1_Layout_All:
                isJump = map_Data6.get(regionId).get(position).getIsJump();
                if (map_Data6.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data6.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data6.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data6.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data6.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data6.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data6.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data6.get(regionId).get(position).getImgUrl();
                if (map_Data6.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data6.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout7_1_Layout_All:
                Log.e("iHomeLayout7_1", map_Data7.get(regionId).get(position).toString());
                isJump = map_Data7.get(regionId).get(position).getIsJump();
                if (map_Data7.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data7.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data7.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data7.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data7.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data7.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data7.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data7.get(regionId).get(position).getImgUrl();
                if (map_Data7.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data7.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout8_1_Layout_All:
                isJump = map_Data8.get(regionId).get(position).getIsJump();
                if (map_Data8.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data8.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data8.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data8.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data8.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data8.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data8.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data8.get(regionId).get(position).getImgUrl();
                if (map_Data8.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data8.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout9_1_Layout_All:
                isJump = map_Data9.get(regionId).get(position).getIsJump();
                if (map_Data9.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data9.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data9.get(regionId).get(position).getJumpParam();
                jumpConnUrl = map_Data9.get(regionId).get(position).getConnUrl();
                jumpCopyright=map_Data9.get(regionId).get(position).getCopyright();
                jumpBooKName=map_Data9.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data9.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data9.get(regionId).get(position).getImgUrl();
                if (map_Data9.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data9.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout10_1_Layout_All:
                isJump = map_Data10.get(regionId).get(position).getIsJump();
                if (map_Data10.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data10.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data10.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data10.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data10.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data10.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data10.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data10.get(regionId).get(position).getImgUrl();
                if (map_Data10.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data10.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout11_1_Layout_All:
                isJump = map_Data11.get(regionId).get(position).getIsJump();
                if (map_Data11.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data11.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data11.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data11.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data11.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data11.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data11.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data11.get(regionId).get(position).getImgUrl();
                if (map_Data11.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data11.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
            case R.id.iHomeLayout12_1_Layout_All:
                isJump = map_Data12.get(regionId).get(position).getIsJump();
                if (map_Data12.get(regionId).get(position).getConnType()!=null){
                    connType=Integer.valueOf(map_Data12.get(regionId).get(position).getConnType());
                }
                jumpJson=map_Data12.get(regionId).get(position).getJumpParam();
                jumpCopyright=map_Data12.get(regionId).get(position).getCopyright();
                jumpConnUrl = map_Data12.get(regionId).get(position).getConnUrl();
                jumpBooKName=map_Data12.get(regionId).get(position).getContentName();
                jumpAuthorName = map_Data12.get(regionId).get(position).getAuthorName();
                jumpBookImg = map_Data12.get(regionId).get(position).getImgUrl();
                if (map_Data12.get(regionId).get(position).getIsRack()!=null){
                    if ( map_Data12.get(regionId).get(position).getIsRack().equals("0")){
                        jumpIsRock=false;
                    }else {
                        jumpIsRock=true;
                    }
                }else {
                    jumpIsRock=true;
                }
                break;
        }
        // Unlike the banner path, a missing jump JSON sets jumpBooKId to a single space. That
        // value is non-null, so analytics still fires, and TextUtils.isEmpty treats it as
        // non-empty, while Integer.parseInt rejects it, so the reader route opens without a
        // reading record.
        if (jumpJson!=null){
            try {
                Log.e("jumpJson",jumpJson+"..........");
                JSONObject jumpJsonObj=new JSONObject(jumpJson);
                // A JSON without "bookId" throws JSONException, which is printed; jumpBooKId then
                // keeps the previous tap's value.
                jumpBooKId= jumpJsonObj.getString("bookId");
                Log.e("金刚位jumpBooKId",jumpBooKId+"..........");
                Log.e("金刚位connType",connType+"..........");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            jumpBooKId=" ";
        }
        try {
            if (uMeng_RegionId!=null&&uMeng_RegionName!=null&&jumpBooKId!=null&&jumpBooKName!=null){
                uMengItemClick(uMeng_RegionId,uMeng_RegionName,jumpBooKId,jumpBooKName);
            }
        }catch (Exception e){}
        // As on the banner path, a null isJump is tolerated here, and the click then does nothing
        // beyond analytics.
        if (isJump!=null&&isJump.equals("1")){
           switch (connType){
               case 1:
                    break;
               case 2:
                    break;
               case 3:
                   break;
               case 4://打开阅读页
                   try {
                       progressBar.showLoading();
                       // The chapter callbacks read jumpBooKId, jumpBooKName and jumpCopyright
                       // when they fire, so a later tap that arrives before the list changes which
                       // book they open.
                       ChapterHelper.getChapters(jumpBooKId, new ChapterHelper.OnChapterPreloadListener() {
                           @Override
                           public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
                           }

                           @Override
                           public void onFirstChapterError(String msg) {
                           }

                           @Override
                           public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
                               progressBar.hideLoading();
                               if (!TextUtils.isEmpty(jumpBooKId) && !TextUtils.isEmpty(jumpBooKName) && !TextUtils.isEmpty(jumpCopyright)) {
                                   ReadRecord record = null;
                                   try {
                                       record = DatabaseManager.getInstance().getRecord(Integer.parseInt(jumpBooKId));
                                   } catch (Exception E) {
                                   }

                                   //有阅读记录时从记录的章节打开，否则从第一章
                                   int i = 0;
                                   if (record != null) {
                                       for (int j = 0; j < chapterList.size(); j++) {
                                           // Finds the chapter saved in the reading record; with
                                           // no match, or no record, the first chapter in the list
                                           // opens.
                                           if (chapterList.get(j).getChapterId() == record.getChapter_id()) {
                                               i = j;
                                               break;
                                           }
                                       }
                                   }
                                   ARouter.getInstance().build("/home/reading")
                                           .withString("bookId", jumpBooKId)
                                           .withSerializable("chapter", chapterList.get(i))
                                           .withBoolean("isLocal", !TextUtils.equals(jumpCopyright, "4"))
                                           .withString("bookName", jumpBooKName)
                                           .withBoolean("onShelf", true)
                                           .navigation();
                               }
                           }

                           @Override
                           public void onError(String msg) {
                               progressBar.hideLoading();
                               ToastUtils.showShort(msg);
                           }

                           @Override
                           public void onChapterEmpty() {
                               progressBar.hideLoading();
                               ARouter.getInstance()
                                       .build("/home/bookdetail")
                                       .withString("bookIds", jumpBooKId)
                                       .navigation();
                           }
                       });
                   }catch (Exception e){}
                    break;
               case 5://书籍详情ID
                   // Reads the parent's channel page with no null checks, so this route requires a
                   // parent, set through setFrgTag, whose channel data has loaded.
                   ARouter.getInstance().build("/home/bookdetail").withString("source_page","书城页").withString("source_page_title","书城页_"+fragment.getChannelGetChannelListByLevelIdBeans().getData().getPage()+frgamentIdName).withString("bookIds",String.valueOf(jumpBooKId)).navigation();
                   break;
               case 6://浏览器链接
                   // Web route: opens jumpConnUrl, which every item case in this method sets from
                   // the tapped item.
                   ARouter.getInstance().build("/home/jsweb").withString("webTag","BookShop").withString("isShowTab","1").withString("htmlurl",jumpConnUrl).navigation();
                   break;
               case 7:
                   break;
               case 8://分类跳转
                   // With no JSON, these filters and jumpBooKId are cleared; with malformed JSON,
                   // the error is printed and earlier values remain.
                   if (jumpJson!=null){
                       try {
                           Log.e("jumpJson",jumpJson+"..........");
                           JSONObject jumpJsonObj=new JSONObject(jumpJson);
                           if (jumpJsonObj.has("classifyId")){jumpClassifyId= jumpJsonObj.getString("classifyId");}else {jumpClassifyId="";}
                           if (jumpJsonObj.has("wordInterval")){jumpCordInterval= jumpJsonObj.getString("wordInterval");}else {jumpCordInterval="";}
                           if (jumpJsonObj.has("endState")){jumpEndState= jumpJsonObj.getString("endState");}else {jumpEndState="";}
                           if (jumpJsonObj.has("isFee")){jumpIsFee= jumpJsonObj.getString("isFee");}else {jumpIsFee="";}
                           if (jumpJsonObj.has("rankType")){jumpRankType= jumpJsonObj.getString("rankType");}else {jumpRankType="";}
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }else {
                       jumpBooKId="";
                       jumpClassifyId="";
                       jumpCordInterval="";
                       jumpEndState="";
                       jumpIsFee="";
                       jumpRankType="";
                   }
                   Log.e("jumpClassifyId",jumpClassifyId+"..........");
                   ARouter.getInstance().
                           build("/home/classificationtwo")
                           .withString("firstClassify",jumpClassifyId)
                           .withString("firstWordNum",jumpCordInterval)
                           .withString("firstUpdateState",jumpEndState)
                           .withString("firstChargeState",jumpIsFee)
                           .withString("firstOtherState",jumpRankType)
                           .navigation();
                   break;
               case 9:
                   // rankCode and countType are reset only when their keys are absent from valid
                   // JSON; the no-JSON branch leaves them as an earlier tap set them.
                   if (jumpJson!=null){
                       try {
                           Log.e("jumpJson",jumpJson+"..........");
                           JSONObject jumpJsonObj=new JSONObject(jumpJson);
                           if (jumpJsonObj.has("classifyId")){jumpClassifyId= jumpJsonObj.getString("classifyId");}else {jumpClassifyId="";}
                           if (jumpJsonObj.has("rankCode")){jumpRankCode= jumpJsonObj.getString("rankCode");}else {jumpRankCode="";}
                           if (jumpJsonObj.has("countType")){jumpCountType= jumpJsonObj.getString("countType");}else {jumpCountType="";}
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }else {
                       jumpBooKId="";
                       jumpClassifyId="";
                       jumpCordInterval="";
                       jumpEndState="";
                       jumpIsFee="";
                       jumpRankType="";
                   }
                   Log.e("jumpClassifyId",jumpClassifyId+"..........");
                   ARouter.getInstance().
                           build("/home/classificationnew")
                           .withString("classifyId",jumpClassifyId)
                           .withString("rankCode",jumpRankCode)
                           .withString("countType",jumpCountType)
                           .navigation();
                   break;
                   default:
                       break;
           }
        }
    }

    //友盟统计
    public void uMengItemClick(String columnId, String columnName, String contentId, String contentName){
        // Sends one "itemClick" analytics event carrying the parent's level and page, this
        // channel's id and name, the section id and name, the content id and name, and the current
        // time in milliseconds. Nothing is sent without a parent or its channel data, and any
        // failure is reduced to a fixed log line.
        try {
            if (fragment!=null&&fragment.getChannelGetChannelListByLevelIdBeans()!=null){
                Map<String, Object> map = new HashMap<>();
                map.put("layerId", fragment.getChannelGetChannelListByLevelIdBeans().getData().getLevel());
                map.put("bookcity_name",fragment.getChannelGetChannelListByLevelIdBeans().getData().getPage());
                map.put("channel_id",frgamentId);
                map.put("channel_name",frgamentIdName);
                map.put("column_id",columnId);
                map.put("column_name",columnName);
                map.put("trigger_time",System.currentTimeMillis());
                map.put("content_id", contentId);
                map.put("content_name", contentName);
                MobclickAgent.onEventObject(this.getContext(), "itemClick", map);
            }
        }catch (Exception E){
            Log.e("uMengItemClick",".............Exception");
        }
    }


    private void CreatChildView(BookShopBean bookShopBean) {
        //按styleType创建各区域视图
        for (int i = 0; i < bookShopBean.getData().getRecommendRegionList().size(); i++) {
        // Mapping: "0" banner, "1" five-column grid, "2" and "4" three-column grids with a header,
        // "3" and "6" two-column grids, "5" first item apart, "7" vertical list, "8" two-column
        // grid with a header, "9" four-column grid, "10" three-column grid, and "11" and "12"
        // horizontal row. A styleType with no case adds nothing, and a null styleType makes the
        // string switch throw NullPointerException.
        switch (bookShopBean.getData().getRecommendRegionList().get(i).getStyleType()) {
                case "0":
                    // Only banners receive the loop index, which keys their three maps; every
                    // other builder keys its maps by region id.
                    setView_homeLayout0_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i),i);
                    break;
                case "1":
                    setView_homeLayout3_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "2":
                    setView_homeLayout1_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "3":
                    setView_homeLayout2_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "4":
                    setView_homeLayout4_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "5":
                    setView_homeLayout5_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "6":
                    setView_homeLayout6_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "7":
                    setView_homeLayout7_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "8":
                    setView_homeLayout8_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "9":
                    setView_homeLayout10_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "10":
                    setView_homeLayout11_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "11":
                    setView_homeLayout12_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "12":
                    setView_homeLayout12_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
            }
        }
        // The bottom block is appended after the loop, so it always sits below every section.
        setView_homeLayoutBottom_Layout();
    }


    /**
     * Applies a later response to the sections built on first load, using the same styleType
     * mapping. Grids are matched by region id and banners by list index. A region missing from the
     * first load, or whose styleType has changed, finds no matching list and is skipped, and no
     * section is ever added or removed here.
     */
    private void ReflshView(BookShopBean bookShopBean) {
        for (int i = 0; i < bookShopBean.getData().getRecommendRegionList().size(); i++) {
            switch (bookShopBean.getData().getRecommendRegionList().get(i).getStyleType()){
                case "0":
                    RelshView_homeLayout0_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i),i);
                    break;
                case "1":
                    RelshView_homeLayout3_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "2":
                    RelshView_homeLayout1_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "3":
                    RelshView_homeLayout2_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "4":
                    RelshView_homeLayout4_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "5":
                    RelshView_homeLayout5_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "6":
                    RelshView_homeLayout6_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "7":
                    RelshView_homeLayout7_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "8":
                    RelshView_homeLayout8_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "9":
                    RelshView_homeLayout10_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "10":
                    RelshView_homeLayout11_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "11":
                    RelshView_homeLayout12_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "12":
                    RelshView_homeLayout12_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Most recently built recycler for each style. Each builder overwrites its field and only the
     * builders read them, so the maps are what identify a section afterwards.
     */
    RecyclerView homeLayout3_Recycle;
    RecyclerView homeLayout4_Recycle;
    RecyclerView homeLayout5_Recycle;
    RecyclerView homeLayout5_Recycle1;
    RecyclerView homeLayout6_Recycle;
    RecyclerView homeLayout7_Recycle;
    RecyclerView homeLayout8_Recycle;
    RecyclerView homeLayout9_Recycle;
    RecyclerView homeLayout10_Recycle;
    RecyclerView homeLayout11_Recycle;
    RecyclerView homeLayout12_Recycle;
    RecyclerView homeLayout1_Recycle;
    /**
     * Most recently built adapter for each style, overwritten the same way; refreshes use the
     * map_Adapter entries instead.
     */
    HomeLayout3Adapter homeLayout3Adapter;
    HomeLayout4Adapter homeLayout4Adapter;
    HomeLayout5Adapter homeLayout5Adapter;
    HomeLayout5_1Adapter homeLayout5_1Adapter;
    HomeLayout6Adapter homeLayout6Adapter;
    HomeLayout7Adapter homeLayout7Adapter;
    HomeLayout8Adapter homeLayout8Adapter;
    HomeLayout9Adapter homeLayout9Adapter;
    HomeLayout10Adapter homeLayout10Adapter;
    HomeLayout11Adapter homeLayout11Adapter;
    HomeLayout12Adapter homeLayout12Adapter;
    HomeLayout1Adapter homeLayout1Adapter;

    //书城Children页面接口
    @Override
    public void BookShopReturn(BookShopBean bookShopBean) {
        // Receives the channel's content. The first response builds the sections and every later
        // one refreshes them, since isFrist is cleared after either branch. The refresh indicator
        // is stopped in both cases, whether the request came from frgSelect or from a pull.
        if (isFrist) {//第一次加载
            CreatChildView(bookShopBean);
        }else {//刷新
            ReflshView(bookShopBean);
        }
        isFrist=false;
        fBookShopRefresh.finishRefresh();//结束刷新
    }

    @Override
    public void BookShopOnerrowReturn() {
       // Failure callback: it only stops the refresh indicator and leaves isFrist untouched, so
       // the next frgSelect sends the request again if nothing has loaded yet.
       fBookShopRefresh.finishRefresh();//结束刷新
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull with a channel id repeats the same request, and the response then builds or
        // refreshes sections depending on isFrist. Without a channel id, it clears isFrist, which
        // also stops later frgSelect calls from requesting, and posts an event with a fixed code
        // on the bus instead.
        if (frgamentId!=null) {
            try {
                mPresenter.BookShop(frgamentId, "1", "100");
            } catch (Exception e) {
                System.out.println(e);
            }
        }else {
            isFrist=false;
            EventBusUtil.sendEvent(new Event<String>(6710886));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus after the base class's own teardown has run.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
