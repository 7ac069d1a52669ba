/*
 * Shows search results as an activity. A paged book search runs through SearchEndPresenter using
 * str_Search and fills a results list, an empty-state layout and a "no more" footer; it also shows
 * a horizontal row of region tabs and a recommendation list. Pull-to-refresh resets the search
 * page to 1, load-more advances it, the success callback replaces or appends results, and the
 * error callback rolls the page back. A tab click marks that tab selected and asks the presenter
 * for its region's content. Item clicks open book detail through ARouter, and the event bus is
 * unregistered in onDestroy.
 */
package com.garrolin.rb.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.SearchEndRecomondTabTabAdapter;
import com.garrolin.rb.adapter.SearchListAdapter;
import com.garrolin.rb.adapter.SearchRecomdAdapter;
import com.garrolin.rb.iview.SearchEndIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.SearchEndPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchEndActivity extends BaseMvpActivity<SearchEndPresenter> implements SearchEndIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aSearchEnd_Recycle_SerchList)
    RecyclerView aSearchEnd_Recycle_SerchList;
    // 推荐页面的Tab按钮
    @BindView(R.id.aSearchEndrecomd_Recycle_RecmondTab)
    RecyclerView aSearchEndrecomd_Recycle_RecmondTab;
    // 推荐页面的列表数据
    @BindView(R.id.aSearchEndRecomd_Recycle_Recomond)
    RecyclerView aSearchEndRecomd_Recycle_Recomond;
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    // 下拉刷新的一些属性
    @BindView(R.id.aSearchEndMaterialHeader)
    MaterialHeader aSearchEndMaterialHeader;
    @BindView(R.id.aSearchEndRefresh)
    SmartRefreshLayout aSearchEndRefresh;

    SearchListAdapter searchListAdapter;
    SearchEndRecomondTabTabAdapter searchRecomondTabTabAdapter;
    SearchRecomdAdapter searchRecomdAdapter;

    /**
     * Sent with every search request and stamped onto every result item; it starts as a single
     * space, which is what the first request in afterViews uses.
     */
    String str_Search = " ";
    List<SearchBookListBean.DataBean.EsBookListBean> listSerch;
    List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar;
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed;
    // 刷新方面的参数
    int pageNo;
    int pageNoEnd;
    int pageSize;


    /**
     * The adapter holds this same list object, so the contents are replaced in place rather than
     * reassigned. This must not be called before initRecomdTabAdapter has created the adapter.
     */
    public void setListTabBar(List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar) {
        this.listTabBar.clear();
        this.listTabBar.addAll(listTabBar);
        searchRecomondTabTabAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place replacement as setListTabBar, because searchRecomdAdapter was built around
     * this list instance.
     */
    public void setListRecomed(List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed) {
        this.listRecomed.clear();
        this.listRecomed.addAll(listRecomed);
        searchRecomdAdapter.notifyDataSetChanged();
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into the base class's event bus handling; receiveEvent
        // below ignores every event it gets.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_end_layout;
    }

    @Override
    public void afterViews() {
        mPresenter = new SearchEndPresenter(this);
        mPresenter.mView = this;
        // Lists and page counters must exist before the adapters wrap them, and the adapters must
        // exist before the first search result arrives and calls notifyDataSetChanged.
        initData();
        int color_Refresh = Color.parseColor("#EB6EA5");
        aSearchEndMaterialHeader.setColorSchemeColors(color_Refresh);
        aSearchEndRefresh.setOnRefreshListener(this);
        aSearchEndRefresh.setOnLoadMoreListener(this);
        searchListAdapter();
        initRecomdTabAdapter();
        searchRecomdAdapter();
        // Loads the first search page as soon as the screen is built.
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    private void initData() {
        listSerch = new ArrayList<>();
        listTabBar = new ArrayList<>();
        listRecomed = new ArrayList<>();
        pageNo = 1;
        pageNoEnd = 1;
        pageSize = 10;
    }

    @OnClick(R.id.noHaveDate_Layout_GoLook)
    public void noHaveDate_Layout_GoLook() {
        // The empty-state button opens the classification screen with all three filter extras set
        // to null.
        ARouter.getInstance().build("/home/classificationnew")
                .withString("classifyId", null)
                .withString("rankCode", null)
                .withString("countType", null)
                .navigation();
    }

    // 推荐Tab按钮列表
    private void initRecomdTabAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tabs scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        aSearchEndrecomd_Recycle_RecmondTab.setLayoutManager(linearLayoutManager);
        searchRecomondTabTabAdapter = new SearchEndRecomondTabTabAdapter(R.layout.item_search_tab_layout, listTabBar, this);
        searchRecomondTabTabAdapter.setOnItemChildClickListener(this);
        aSearchEndrecomd_Recycle_RecmondTab.setAdapter(searchRecomondTabTabAdapter);
    }

    // 推荐列表
    public void searchRecomdAdapter() {
        searchRecomdAdapter = new SearchRecomdAdapter(R.layout.item_search_layout, listRecomed, this);
        searchRecomdAdapter.setOnItemChildClickListener(this);
        // Vertical scrolling is turned off, so this list does not scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aSearchEndRecomd_Recycle_Recomond.setLayoutManager(linearLayoutManager);
        aSearchEndRecomd_Recycle_Recomond.setAdapter(searchRecomdAdapter);
    }

    // 搜索列表
    public void searchListAdapter() {
        searchListAdapter = new SearchListAdapter(R.layout.item_searchend_layout, listSerch, this);
        searchListAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aSearchEnd_Recycle_SerchList.setLayoutManager(linearLayoutManager);
        aSearchEnd_Recycle_SerchList.setAdapter(searchListAdapter);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes SearchBookListReturn clear the old results instead of
        // appending to them.
        pageNoEnd = 1;
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; on failure SearchBookListOnerrowReturn steps it
        // back. For example, a failed page 3 returns the counter to 2, so the next load-more asks
        // for 3 again.
        pageNoEnd++;
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iSearchEnd_Layout_All) {
            if (listSerch.get(position).getBookId() != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "搜索结果页")
                        .withString("bookIds", String.valueOf(listSerch.get(position).getBookId()))
                        .navigation();
            }
        } else if (view.getId() == R.id.iSearchTab_Layout_All) {
            // Exactly one tab ends up flagged as clicked, namely the one at the tapped position;
            // all the others are cleared.
            for (int i = 0; i < listTabBar.size(); i++) {
                if (i == position) {
                    listTabBar.get(i).setClick(true);
                } else {
                    listTabBar.get(i).setClick(false);
                }
            }
            searchRecomondTabTabAdapter.notifyDataSetChanged();
            // Requests that tab's region content with pageNo, which stays 1 here, so the callback
            // replaces the recommendation list.
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(position).getRegionId()), String.valueOf(pageNo), String.valueOf(pageSize));
        } else if (view.getId() == R.id.iSearch_Layout_All) {
            // Opens book detail only when the item has a content id; the book id that is passed
            // comes from the item's resource id.
            if (listRecomed.get(position).getContentId() != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "搜索页")
                        .withString("bookIds", String.valueOf(listRecomed.get(position).getResourceId()))
                        .navigation();
            }
        }
    }

    @Override
    public void SearchBookListReturn(SearchBookListBean searchBookListBean) {
        // Page 1 replaces the results and later pages append. For example, 10 items on page 1
        // followed by 4 on page 2 gives 14 rows.
        if (pageNoEnd == 1) {
            listSerch.clear();
        }
        listSerch.addAll(searchBookListBean.getData().getEsBookList());
        // Re-stamps the current keyword on every item held, including items from earlier pages.
        for (int i = 0; i < listSerch.size(); i++) {
            listSerch.get(i).setKeySearchWord(str_Search);
        }

        // There are three cases. Results plus a non-empty new page hide the footer and keep
        // load-more on. Results plus an empty new page show the "no more" footer and stop
        // load-more. No results at all show the empty-state layout.
        if (listSerch.size() != 0) {
            aSearchEnd_Recycle_SerchList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);
            if (searchBookListBean.getData().getEsBookList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aSearchEndRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aSearchEndRefresh.setEnableLoadMore(false);
            }
        } else {
            aSearchEnd_Recycle_SerchList.setVisibility(View.GONE);
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aSearchEndRefresh.setEnableLoadMore(false);
        }


        searchListAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        aSearchEndRefresh.finishRefresh();
        aSearchEndRefresh.finishLoadMore();
    }

    @Override
    public void SearchBookListOnerrowReturn() {
        // Rolls back the increment from onLoadMore and never goes below page 1.
        if (pageNoEnd > 1) {
            pageNoEnd--;
        }
        aSearchEndRefresh.finishRefresh();
        aSearchEndRefresh.finishLoadMore();
    }

    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean recommendContentListByRegionIdBean) {
        // Because pageNo stays 1, each region response replaces the recommendation list.
        if (pageNo == 1) {
            listRecomed.clear();
        }
        listRecomed.addAll(recommendContentListByRegionIdBean.getData().getRecommendContentList());
        searchRecomdAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from the event bus when it is destroyed.
        EventBusUtil.unregister(this);
    }
}
