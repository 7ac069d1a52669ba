/*
 * Shows a two-pane ranking and category browser. The left list holds a fixed first entry that
 * shows a grid of categories; every other entry shows a paged book list, filtered by a category
 * tab row and a count type. afterViews builds the lists and adapters, then asks the presenter for
 * the left-tab config and the category list; the presenter answers through the ...Return
 * callbacks, which refill the shared lists and notify the adapters. onItemChildClick switches
 * panes and records rankCode, countType and classifyId before requesting page 1; pull-to-refresh,
 * load-more and the count-type popup reuse those fields together with pageNo.
 */
package com.garrolin.rb.ui.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationBooKListAdapter;
import com.garrolin.rb.adapter.ClassificationClassificationAdapter;
import com.garrolin.rb.adapter.ClassificationLeftTabAdapter;
import com.garrolin.rb.adapter.ClassificationRightTabAdapter;
import com.garrolin.rb.iview.ClassificationIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.ClassificationPresenter;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;
import com.garrolin.rb.ui.pop.Classificaty_CountType_Pop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own presenter view, refresh and load-more listener, and child-click listener for
 * every adapter, so one handler serves all four lists and tells them apart by the clicked view id.
 */
public class ClassificationFragment extends BaseMvpFragment<ClassificationPresenter> implements ClassificationIView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    HomeActivity activity;
    String bgUrl;//背景图

    ClassificationLeftTabAdapter adapterLeftTab;//左侧导航Adapter
    /**
     * Each list is shared with its adapter by reference. It is cleared and refilled in place,
     * never replaced, so notifyDataSetChanged picks up the new content.
     */
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean> listLeftTab;//左侧导航list

    String rankCode;//排行榜编码
    String countType;//排序方式
    String classifyId;//分类编码
    /**
     * Page number starting at 1, sent as a string. Every new filter resets it to 1, and load-more
     * steps it up.
     */
    int pageNo;//分页

    ClassificationClassificationAdapter classificationClassificationAdapter;//分类Adapter
    List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> listBookClassifyGetBookClassifyListByParams;//分类list

    ClassificationRightTabAdapter classificationRightTabAdapter;//右侧分类导航Adapter
    List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> listRightTab;//右侧分类导航list
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountType;//状态list
    Classificaty_CountType_Pop classififcationCountType_pop;//状态Pop
    /**
     * Index of the selected left entry. 0 is the fixed category pane, for which refresh requests
     * nothing.
     */
    int leftClickPosition;//点击左侧列表的位置
    YbTokenService ybTokenService;

    ClassificationBooKListAdapter classificationBooKListAdapter;//书籍列表Adapter
    List<GetRankListBean.DataBean.RankListBean> listRankList;//书籍列表list

    @BindView(R.id.fClassification_Recycle_LeftTab)
    RecyclerView fClassification_Recycle_LeftTab;
    @BindView(R.id.fClassification_SmartRefresh)
    SmartRefreshLayout fClassification_SmartRefresh;
    @BindView(R.id.fClassificationMaterialHeader)
    MaterialHeader fClassificationMaterialHeader;
    @BindView(R.id.fClassificationScroll)
    NestedScrollView fClassificationScroll;
    @BindView(R.id.fClassification_Img_Bg)
    ImageView fClassification_Img_Bg;
    @BindView(R.id.fClassification_Txt_shortTxt)
    TextView fClassification_Txt_shortTxt;
    @BindView(R.id.fClassification_Recycle_RightTab1)
    RecyclerView fClassification_Recycle_RightTab1;
    @BindView(R.id.fClassification_Recycle_RightClassificationTab)
    RecyclerView fClassification_Recycle_RightClassificationTab;
    @BindView(R.id.fClassification_Recycle_RightTab)
    RecyclerView fClassification_Recycle_RightTab;

    @BindView(R.id.fClassification_Layout_Classification)
    RelativeLayout fClassification_Layout_Classification;
    @BindView(R.id.fClassification_Layout_Book)
    LinearLayout fClassification_Layout_Book;
    @BindView(R.id.fClassification_Layout_RightClassificationTab)
    LinearLayout fClassification_Layout_RightClassificationTab;
    /**
     * Text of the selected count type, passed to the popup so it can mark the current choice.
     */
    String nowState;//当前状态
    @BindView(R.id.fClassification_Txt_CountType)
    TextView fClassification_Txt_CountType;
    @BindView(R.id.fClassification_Layout_NoHave)
    RelativeLayout fClassification_Layout_NoHave;

    /**
     * Left entry name, used in the source page title when a book is opened. It stays empty until a
     * left entry is clicked.
     */
    String listLeftTab_Name;//左侧导航名称

    public static ClassificationFragment getInstance() {
        return new ClassificationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {

        }
    }

    @Override
    protected void afterViews() {
        activity = (HomeActivity) getActivity();
        // The presenter is created here and given this fragment as its view, so every callback
        // below arrives on this fragment.
        mPresenter = new ClassificationPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();

        int color = Color.parseColor("#EB6EA5");
        fClassificationMaterialHeader.setColorSchemeColors(color);

        fClassification_SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        fClassification_SmartRefresh.setOnRefreshListener(this);
        fClassification_SmartRefresh.setOnLoadMoreListener(this);
        // Refresh and load-more start disabled because the category pane shows first.
        // onItemChildClick enables them only when a rank entry is chosen.
        fClassification_SmartRefresh.setEnableRefresh(false);
        fClassification_SmartRefresh.setEnableLoadMore(false);

        fClassification_Layout_Classification.setVisibility(View.VISIBLE);
        fClassification_Layout_Book.setVisibility(View.GONE);
        fClassification_Layout_RightClassificationTab.setVisibility(View.GONE);

        // The lists must exist before initAdapter runs, since each adapter is built on its list
        // instance.
        initData();
        initAdapter();
        // Both requests are started together. Their callbacks fill the left tabs, and the category
        // grid plus the tab row, independently.
        mPresenter.ConfigRankConfigList();//发起网络请求：获取左侧导航配置
        mPresenter.BookClassifyGetBookClassifyListByParams(null, "1", "1000");//发起网络请求：获取分类列表
    }

    private void initData() {
        listLeftTab = new ArrayList<>();
        listBookClassifyGetBookClassifyListByParams = new ArrayList<>();
        listCountType = new ArrayList<>();
        listRightTab = new ArrayList<>();
        listRankList = new ArrayList<>();

        listLeftTab_Name = "";
        // A null rankCode, countType or classifyId means no filter has been chosen yet; classifyId
        // also goes back to null when the first category tab is picked.
        rankCode = null;
        countType = null;
        classifyId = null;
        pageNo = 1;
        leftClickPosition = 0;
    }

    private void initAdapter() {
        adapterLeftTab = new ClassificationLeftTabAdapter(
                R.layout.item_classification_lefttab_layout,
                listLeftTab
                ,
                getContext()
        );
        adapterLeftTab.setOnItemChildClickListener(this);
        LinearLayoutManager Manager = new LinearLayoutManager(getActivity());
        fClassification_Recycle_LeftTab.setLayoutManager(Manager);
        fClassification_Recycle_LeftTab.setAdapter(adapterLeftTab);

        classificationClassificationAdapter = new ClassificationClassificationAdapter(
                R.layout.item_classification_classification_layout
                ,
                listBookClassifyGetBookClassifyListByParams
                ,
                getContext()
        );
        // Vertical scrolling is turned off so the two-column grid does not scroll by itself, and
        // the outer NestedScrollView scrolls it instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        classificationClassificationAdapter.setOnItemChildClickListener(this);
        fClassification_Recycle_RightTab1.setLayoutManager(gridLayoutManager);
        fClassification_Recycle_RightTab1.setAdapter(classificationClassificationAdapter);

        classificationRightTabAdapter = new ClassificationRightTabAdapter(
                R.layout.item_classification_righttab_layout
                ,
                listRightTab
                ,
                getContext()
        );
        classificationRightTabAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager LayoutManager_RightTab = new LinearLayoutManager(getContext());
        // The category tab row above the book list scrolls sideways.
        LayoutManager_RightTab.setOrientation(LinearLayoutManager.HORIZONTAL);
        fClassification_Recycle_RightClassificationTab.setLayoutManager(LayoutManager_RightTab);
        fClassification_Recycle_RightClassificationTab.setAdapter(classificationRightTabAdapter);

        classificationBooKListAdapter = new ClassificationBooKListAdapter(
                R.layout.item_classification_right1_layout
                ,
                listRankList
                ,
                getContext()
        );
        classificationBooKListAdapter.setOnItemChildClickListener(this);
        fClassification_Recycle_RightTab.setLayoutManager(new LinearLayoutManager(getContext()));
        fClassification_Recycle_RightTab.setAdapter(classificationBooKListAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;//刷新
        // The fixed category pane has no rank to reload, so refreshing there only resets the page.
        if (leftClickPosition != 0) {
            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));//发起网络请求：加载右侧书籍列表
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page goes up before the request is sent. GetRankListOnerrowReturn steps it back down
        // if the request fails.
        pageNo = pageNo + 1;//加载更多
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));//发起网络请求：加载右侧书籍列表
    }

    @Override
    public void ConfigRankConfigListOnerrowReturn() {

    }

    @Override
    public void ConfigRankConfigListReturn(ConfigRankConfigListBean configRankConfigListBean) {
        listLeftTab.clear();
        // The banner is loaded only while bgUrl is still null. When the response has no banner,
        // the local drawable is shown and bgUrl stays null, so a later response can still set the
        // banner.
        if (bgUrl == null) {
            if (configRankConfigListBean.getData().getBanner() != null) {
                bgUrl = configRankConfigListBean.getData().getBanner();
                Glide.with(this).load(bgUrl).into(fClassification_Img_Bg);//设置背景图
            } else {
                fClassification_Img_Bg.setImageDrawable(getResources().getDrawable(R.mipmap.classification_bg));
            }
        }

        // Synthetic entry with only a name set. It has no rank code or count types, so
        // onItemChildClick recognises it by that name.
        ConfigRankConfigListBean.DataBean.RankConfigListBean rankConfigListBean = new ConfigRankConfigListBean.DataBean.RankConfigListBean();
        rankConfigListBean.setRankName("分类");//第一个是固定的：分类
        listLeftTab.add(rankConfigListBean);
        listLeftTab.addAll(configRankConfigListBean.getData().getRankConfigList());
        // Every config response marks the first entry as selected. It does not change which pane
        // is visible.
        for (int i = 0; i < listLeftTab.size(); i++) {
            if (i == 0) {
                listLeftTab.get(i).setClickState(true);
            } else {
                listLeftTab.get(i).setClickState(false);
            }
        }
        adapterLeftTab.notifyDataSetChanged();//刷新Adapter
    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsOnerrowReturn() {

    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bookClassifyGetBookClassifyListByParamsBean) {
        listBookClassifyGetBookClassifyListByParams.clear();
        // The same server list feeds both the grid and the tab row. The tab row gets a fixed extra
        // entry in front, so tab position i matches grid position i - 1.
        listBookClassifyGetBookClassifyListByParams.addAll(bookClassifyGetBookClassifyListByParamsBean.getData().getList());

        listRightTab.clear();
        BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean bookClassifyGetBookClassifyListByParamsListBean = new BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean();
        bookClassifyGetBookClassifyListByParamsListBean.setClassifyName("全部");//第一个是固定的：全部
        listRightTab.add(bookClassifyGetBookClassifyListByParamsListBean);
        listRightTab.addAll(bookClassifyGetBookClassifyListByParamsBean.getData().getList());

        for (int i = 0; i < listRightTab.size(); i++) {
            if (i == 0) {
                listRightTab.get(i).setClickState(true);
            } else {
                listRightTab.get(i).setClickState(false);
            }
        }

        classificationClassificationAdapter.notifyDataSetChanged();//刷新分类Adapter
        classificationRightTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetRankListReturn(GetRankListBean getRankListBean) {
        // Page 1 replaces the contents and later pages append. Example: page 1 returns 20 books,
        // then load-more page 2 returns 20 more, giving 40 rows.
        if (pageNo == 1) {//加载第一页数据的时候清除原有数据
            listRankList.clear();
        }
        listRankList.addAll(getRankListBean.getData().getRankList());

        // The empty-state layout shows only when the accumulated list is empty, so an empty later
        // page keeps the earlier rows on screen.
        if (listRankList.size() != 0) {
            fClassification_Layout_NoHave.setVisibility(View.GONE);
        } else {
            fClassification_Layout_NoHave.setVisibility(View.VISIBLE);
        }

        classificationBooKListAdapter.notifyDataSetChanged();//刷新书籍列表Adapter

        if (pageNo == 1) {
            // Jumps back to the top only for a fresh first page, so load-more keeps the reader's
            // scroll position.
            fClassificationScroll.scrollTo(0, 0);
        }

        // Both finish calls run, so whichever gesture started the request stops its spinner.
        fClassification_SmartRefresh.finishRefresh();
        fClassification_SmartRefresh.finishLoadMore();
    }

    @Override
    public void GetRankListOnerrowReturn() {
        // Undoes the increment from onLoadMore so the same page is requested again next time.
        // Example: page 3 fails, pageNo drops back to 2, and the next load-more asks for page 3
        // again. pageNo never drops below 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        fClassification_SmartRefresh.finishRefresh();
        fClassification_SmartRefresh.finishLoadMore();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child's id tells which of the four lists the position belongs to.
        if (view.getId() == R.id.iClassification_Layout_All) {
            /*点击左侧列表选项*/
            leftClickPosition = position;
            // The fixed entry is recognised by its label, since it carries no rank code.
            if (listLeftTab.get(position).getRankName().equals("分类")) {//点击第一个“分类”
                fClassification_Layout_Classification.setVisibility(View.VISIBLE);//分类布局显示
                fClassification_Layout_Book.setVisibility(View.GONE);
                fClassification_Layout_RightClassificationTab.setVisibility(View.GONE);
                fClassification_SmartRefresh.setEnableRefresh(false);
                fClassification_SmartRefresh.setEnableLoadMore(false);
            } else {//点击其他内容项
                // A new rank starts again from page 1. classifyId is kept from the last category
                // tab, so the chosen category still filters the new rank.
                pageNo = 1;
                fClassification_Layout_Classification.setVisibility(View.GONE);//书籍列表布局显示
                fClassification_Layout_Book.setVisibility(View.VISIBLE);
                fClassification_Layout_RightClassificationTab.setVisibility(View.VISIBLE);
                fClassification_SmartRefresh.setEnableRefresh(true);
                fClassification_SmartRefresh.setEnableLoadMore(true);
            }

            // Only the clicked entry is marked as selected; the adapter then redraws every row.
            for (int i = 0; i < listLeftTab.size(); i++) {
                if (i == position) {
                    listLeftTab.get(i).setClickState(true);
                } else {
                    listLeftTab.get(i).setClickState(false);
                }
            }
            adapterLeftTab.notifyDataSetChanged();//刷新左侧列表Adapter
            if (listLeftTab.get(position).getRankName().equals("分类")) {//点击第一个“分类”
                listLeftTab_Name = "分类";
            } else {//点击其他内容项
                listLeftTab_Name = listLeftTab.get(position).getRankName();
                listCountType.clear();
                // The chosen rank must have at least one count type, because get(0) below throws
                // on an empty list.
                listCountType.addAll(listLeftTab.get(position).getCountTypeList());

                rankCode = listLeftTab.get(position).getRankCode();//记住排行榜编码
                // The first count type is the default sort. Its text is shown on the bar and kept
                // in nowState for the popup.
                countType = listCountType.get(0).getValue();//默认取状态列表的第1个
                fClassification_Txt_CountType.setText(listCountType.get(0).getText());
                nowState = listCountType.get(0).getText();
                fClassification_Txt_shortTxt.setText(listLeftTab.get(position).getRemark());
                // Sends the request with the new rank code, the default sort and the current
                // category filter.
                mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));//发起网络请求：加载右侧书籍列表
            }
        } else if (view.getId() == R.id.iClassificationRightTab_Layout_All) {
            /*点击右侧分类导航选项*/
            pageNo = 1;
            // Marks only the clicked category tab as selected.
            for (int i = 0; i < listRightTab.size(); i++) {
                if (i == position) {
                    listRightTab.get(i).setClickState(true);
                } else {
                    listRightTab.get(i).setClickState(false);
                }
            }

            // The fixed first tab clears the category filter; any other tab filters by its own
            // classify ID.
            if (listRightTab.get(position).getClassifyName().equals("全部")) {//点击顶部tab的第一个，设置收索为null
                classifyId = null;
            } else {
                classifyId = listRightTab.get(position).getClassifyId();//记住分类ID
            }

            classificationRightTabAdapter.notifyDataSetChanged();
            // Reloads page 1 for the current rank and count type with the new category.
            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));//发起网络请求：加载书籍列表
        } else if (view.getId() == R.id.iClassificationClassification_Layout_All) {
            /*点击分类列表*/
            ARouter.getInstance()
                    .build("/home/classificationtwo")
                    .withString("firstClassify", listBookClassifyGetBookClassifyListByParams.get(position).getClassifyId())
                    .withString("firstWordNum", "")
                    .withString("firstUpdateState", "")
                    .withString("firstChargeState", "")
                    .withString("firstOtherState", "")
                    .navigation();
        } else if (view.getId() == R.id.iClassificationRight_Layout_All) {
            /*点击书籍列表*/
            ARouter.getInstance()
                    .build("/home/bookdetail")
                    .withString("source_page", "分类页")
                    .withString("source_page_title", "排行榜1_" + listLeftTab_Name)
                    .withString("bookIds", String.valueOf(listRankList.get(position).getBookId()))
                    .navigation();
            // Any exception from building the JSON or sending the event is swallowed; navigation
            // to the book detail has already happened.
            try {
                //发送书籍点击事件，附带页面标题
                EventBusUtil.sendEvent(new Event<>(69905,
                        new JSONObject().put("source_page_title", "排行榜1_" + listLeftTab_Name).toString()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Tapping the count-type bar opens the popup, with the current choice marked.
     */
    @OnClick({R.id.fClassification_Layout_CountType})
    public void fClassification_Layout_CountType() {//点击状态亮菜单
        creatBookHistoryDelete_Pop(nowState);
    }

    public void creatBookHistoryDelete_Pop(String nowState) {//显示状态Pop
        try {
            // An earlier popup is dismissed before a new one is made, so at most one stays open.
            // Errors while dismissing it are ignored.
            if (classififcationCountType_pop != null) {
                classififcationCountType_pop.dismiss();
                classififcationCountType_pop = null;
            }
        } catch (Exception e) {

        }
        classififcationCountType_pop = new Classificaty_CountType_Pop(getContext());
        // The popup receives this fragment and the shared count-type list. clickCountType takes a
        // position in that same list.
        classififcationCountType_pop.setData(1, this, listCountType, nowState);
        classififcationCountType_pop.setPopupGravity(Gravity.BOTTOM).showPopupWindow(R.id.fClassification_Layout_CountType);
    }

    /**
     * Indexes listCountType by the chosen position. The popup must still be open, since it is
     * dismissed here.
     */
    public void clickCountType(int position) {//点击状态Pop
        countType = listCountType.get(position).getValue();
        fClassification_Txt_CountType.setText(listCountType.get(position).getText());
        nowState = listCountType.get(position).getText();
        classififcationCountType_pop.dismiss();
        // Reloads from page 1 with the new sort; the rank and category filters stay as they were.
        pageNo = 1;
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));//发起网络请求：加载右侧书籍列表
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: a start on resume and an end on pause, both under the same page
        // name, so each visible period is counted.
        MobclickAgent.onPageStart("classificationpage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("classificationpage");
    }
}
