/*
 * Shows the results of a book search, a strip of recommendation tabs and the content of the chosen
 * tab. The host passes the search text through setStr_Search and the tab and content lists through
 * setListTabBar and setListRecomed. The fragment asks SearchSearchEndPresenter for pages of books
 * or tab content, and the presenter answers through SearchBookListReturn or
 * RecommendContentListByRegionIdReturn. pageNoEnd tracks the book page and is shared by refresh,
 * load-more and both book callbacks; pageNo serves only tab content. Tapping a book or a
 * recommended item opens the book detail route through ARouter.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.garrolin.rb.iview.SearchSearchEndIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.SearchSearchEndPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSearchEndFragment extends BaseMvpFragment<SearchSearchEndPresenter> implements SearchSearchEndIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aSearchRefresh)
    SmartRefreshLayout aSearchRefresh;
    @BindView(R.id.aSearchMaterialHeader)
    MaterialHeader aSearchMaterialHeader;
    @BindView(R.id.aSearch_Scroll)
    ScrollView aSearch_Scroll;

    //没有搜索到书相关控件
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;
    /**
     * Footer made visible when results already exist and a further page comes back empty, meaning
     * there is nothing more to load.
     */
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;

    @BindView(R.id.fSearchEndrecomd_Recycle_RecmondTab)
    RecyclerView fSearchEndrecomd_Recycle_RecmondTab;

    @BindView(R.id.fSearchEndRecomd_Recycle_Recomond)
    RecyclerView fSearchEndRecomd_Recycle_Recomond;

    @BindView(R.id.aSearch_Recycle_SerchList)
    RecyclerView aSearch_Recycle_SerchList;

    /**
     * Book results of every page loaded so far for the current search text; emptied when page 1
     * comes back.
     */
    List<SearchBookListBean.DataBean.EsBookListBean> listSerch;
    /**
     * Recommendation tabs; each carries a click flag marking the tab whose content is shown.
     */
    List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar;
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed;

    SearchListAdapter searchListAdapter;
    SearchEndRecomondTabTabAdapter searchRecomondTabTabAdapter;
    SearchRecomdAdapter searchRecomdAdapter;

    /**
     * Page number for tab content; it stays at 1, so every tab tap replaces the content list.
     */
    int pageNo;
    /**
     * Last book page asked for: refresh sets it to 1, load-more raises it by one and a failed
     * request steps it back.
     */
    int pageNoEnd;
    int pageSize;

    /**
     * Holds the last text passed to setStr_Search; refresh and load-more search with it.
     */
    String str_Search = " ";


    public static SearchSearchEndFragment getInstance() {
        return new SearchSearchEndFragment();
    }


    /**
     * Always stores the text. It scrolls to the top and requests page 1 only once aSearch_Scroll
     * is bound, so a call made earlier is first searched at the next refresh.
     */
    public void setStr_Search(String str_search){
        str_Search = str_search;

        if (aSearch_Scroll != null){
            aSearch_Scroll.scrollTo(0,0);

            //搜索书名
            pageNoEnd = 1;
            // Resetting pageNoEnd to 1 first makes SearchBookListReturn clear the old results
            // instead of appending to them.
            mPresenter.SearchBookList(str_search,String.valueOf(pageNoEnd),String.valueOf(pageSize));
        }
    }

    /**
     * Needs afterViews to have run, since the list and adapter are created there. The list is
     * refilled in place because this same object was passed to the adapter's constructor.
     */
    public void setListTabBar(List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> tabList ){

        listTabBar.clear();
        listTabBar.addAll(tabList);
        searchRecomondTabTabAdapter.notifyDataSetChanged();
    }

    /**
     * Refilled in place for the same reason as the tab list; calling it before afterViews finds no
     * list yet.
     */
    public void setListRecomed(List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomond){
        listRecomed.clear();
        listRecomed.addAll(listRecomond);
        searchRecomdAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_end_layout;
    }

    @Override
    protected void afterViews() {

        //初始化
        mPresenter = new SearchSearchEndPresenter(getActivity());
        mPresenter.mView = this;
        // Must come before the adapter setup below, which passes these lists to the adapters; it
        // also fixes the page size at 10.
        initData();
        int colors = Color.parseColor("#EB6EA5");
        aSearchMaterialHeader.setColorSchemeColors(colors);

        // Pull-to-refresh and load-more both report back to this fragment.
        aSearchRefresh.setOnRefreshListener(this);
        aSearchRefresh.setOnLoadMoreListener(this);

        searchListAdapter();
        initRecomdTabAdapter();
        searchRecomdAdapter();


    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    //EventBus接收消息
    @Override
    protected void receiveEvent(Event event) {

    }


    /**
     * Both page counters start at 1 and every request asks for 10 items.
     */
    private void initData() {

        listSerch = new ArrayList<>();
        listTabBar = new ArrayList<>();
        listRecomed = new ArrayList<>();

        pageNo = 1;
        pageNoEnd = 1;
        pageSize = 10;

    }

    @OnClick(R.id.noHaveDate_Layout_GoLook)
    public void noHaveDate_Layout_GoLook(){
        // Opens the classification screen with all three filter extras passed as null.
        ARouter.getInstance().build("/home/classificationnew")
                .withString("classifyId", null)
                .withString("rankCode", null)
                .withString("countType", null)
                .navigation();
    }

    private void initRecomdTabAdapter() {
        LinearLayoutManager tabLinear = new LinearLayoutManager(getContext());
        // The tabs sit in one row and scroll sideways.
        tabLinear.setOrientation(LinearLayoutManager.HORIZONTAL);
        fSearchEndrecomd_Recycle_RecmondTab.setLayoutManager(tabLinear);
        searchRecomondTabTabAdapter = new SearchEndRecomondTabTabAdapter(R.layout.item_search_tab_layout, listTabBar, getContext());
        searchRecomondTabTabAdapter.setOnItemChildClickListener(this);
        fSearchEndrecomd_Recycle_RecmondTab.setAdapter(searchRecomondTabTabAdapter);
    }

    //搜索推荐
    public void searchRecomdAdapter() {
        searchRecomdAdapter = new SearchRecomdAdapter(R.layout.item_search_layout, listRecomed, getContext());
        searchRecomdAdapter.setOnItemChildClickListener(this);
        fSearchEndRecomd_Recycle_Recomond.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                //竖直方向是否可以滑动
                return false;
            }
        });
        fSearchEndRecomd_Recycle_Recomond.setAdapter(searchRecomdAdapter);

    }

    //第二个Adapter---搜索作品
    public void searchListAdapter() {

        searchListAdapter = new SearchListAdapter(R.layout.item_searchend_layout, listSerch, getContext());
        // This fragment also handles taps from the tab and recommendation adapters, so
        // onItemChildClick tells them apart by view id.
        searchListAdapter.setOnItemChildClickListener(this);
        aSearch_Recycle_SerchList.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                //竖直方向是否可以滑动
                return false;
            }
        });
        aSearch_Recycle_SerchList.setAdapter(searchListAdapter);

    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 lets the result callback drop the old list before adding the new
        // page.
        pageNoEnd = 1;
        mPresenter.SearchBookList(str_Search,String.valueOf(pageNoEnd),String.valueOf(pageSize));
    }

    //加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 shown, pageNoEnd becomes 3 and page 3 is requested; if that
        // fails, SearchBookListOnerrowReturn sets it back to 2.
        pageNoEnd = pageNoEnd+1;
        mPresenter.SearchBookList(str_Search,String.valueOf(pageNoEnd),String.valueOf(pageSize));
    }

    /**
     * Shared by all three adapters, so the id of the clicked view decides which list the position
     * indexes.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        //搜索作品列表点击效果
        if (view.getId()==R.id.iSearchEnd_Layout_All){

            //搜索作品列表--点击
            if(listSerch.get(position).getBookId() != null){
                // Only books that have an id open the detail page, which receives that id and the
                // search text as extras.
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page","搜索结果页")
                        .withString("source_page_title",String.valueOf("搜索结果页_"+str_Search))
                        .withString("bookIds",String.valueOf(listSerch.get(position).getBookId()))
                        .navigation();
            }



        }else if (view.getId() == R.id.iSearchTab_Layout_All){
            //搜索推荐-点击（查询子内容）

            for (int i =0 ;i< listTabBar.size();i++){
                // Exactly one tab keeps its click flag, and the content of its region is then
                // requested from page pageNo.
                if (i == position){
                    listTabBar.get(i).setClick(true);
                }else {
                    listTabBar.get(i).setClick(false);
                }
            }
            searchRecomondTabTabAdapter.notifyDataSetChanged();
            // The reply lands in RecommendContentListByRegionIdReturn, which replaces the content
            // list because pageNo is 1.
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(position).getRegionId()),String.valueOf(pageNo),String.valueOf(pageSize));

        }else if (view.getId() == R.id.iSearch_Layout_All){

            //搜索推荐内容--点击(跳转详情)
            if(listRecomed.get(position).getContentId() != null){
                // Opens book detail only for items that have a content id. It passes the item's
                // resource id as bookIds and a source_page label that differs from the one the
                // result list uses.
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page","搜索页")
                        .withString("source_page_title",String.valueOf("搜索结果页_"+str_Search))
                        .withString("bookIds",String.valueOf(listRecomed.get(position).getResourceId()))
                        .navigation();
            }

        }
    }

    //监听回调---查询书名
    @Override
    public void SearchBookListReturn(SearchBookListBean pageBean) {

        //refresh刷新时清除数据
        if (pageNoEnd == 1){
            // A first page replaces everything and later pages are appended. Example: after a
            // refresh pageNoEnd is 1, so 20 old rows are dropped before the new 10 are added.
            listSerch.clear();
        }
        listSerch.addAll(pageBean.getData().getEsBookList());

        //给list设置搜索内容
        for (int i = 0;i<listSerch.size();i++){
            // Every row, old and new, is tagged with the current search text, including rows from
            // earlier pages.
            listSerch.get(i).setKeySearchWord(str_Search);
        }

        // This branch looks at the whole list, not just the page that arrived.
        if (listSerch.size() != 0){

            aSearch_Recycle_SerchList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);

            //Refresh判断是否全部加载完成
            if (pageBean.getData().getEsBookList().size() != 0){
                consulant_bottonNo.setVisibility(View.GONE);
                aSearchRefresh.setEnableLoadMore(true);
            }else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aSearchRefresh.setEnableLoadMore(false);

            }

        }else {
            // No results at all: the list hides, the empty-state layout shows and load-more stays
            // off.
            aSearch_Recycle_SerchList.setVisibility(View.GONE);
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aSearchRefresh.setEnableLoadMore(false);
        }

        searchListAdapter.notifyDataSetChanged();
        // Both finish calls run whatever gesture started the request, so either spinner stops.
        aSearchRefresh.finishRefresh();
        aSearchRefresh.finishLoadMore();


    }

    @Override
    public void SearchBookListOnerrowReturn() {
        // Ends the spinner on failure; the list stays as it was and a failed page is asked for again.
        if (pageNoEnd > 1){
            // Page 1 is never stepped below, so after a failed refresh the next request still asks
            // for page 1.
            pageNoEnd = pageNoEnd-1;
        }
        aSearchRefresh.finishRefresh();
        aSearchRefresh.finishLoadMore();
    }


    //监听回调---推荐内容
    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean recommendBean) {

        //推荐时，清空数据
        if (pageNo == 1){
            // pageNo is always 1 here, so each reply replaces the earlier tab's content rather
            // than adding to it.
            listRecomed.clear();
        }

        listRecomed.addAll(recommendBean.getData().getRecommendContentList());
        searchRecomdAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {

    }
    
    
    @Override
    public void onDestroy() {
        // Undoes the event-bus registration asked for through isRegisterEventBus, after the base
        // class's own teardown.
        super.onDestroy();
        //反注册EventBus
        EventBusUtil.unregister(this);
    }



}
