/*
 * Drives the search page's idle state: a tag list of past search terms and a horizontal row of
 * recommendation regions, each region showing its recommended items. At startup afterViews reads
 * the comma-joined history string from YbTokenService, rebuilds it as newest-first, deduplicated
 * and at most ten entries, then builds the three adapters around the shared lists and asks the
 * presenter for regions. The presenter answers through the *Return callbacks, which refill those
 * same lists in place and notify the adapters. The first region list and first content list are
 * also handed to SearchActivity, and a single item-child click handler serves all three adapters
 * by checking the clicked view's id.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.SearchHistoryTagAdapter;
import com.garrolin.rb.adapter.SearchRecomdAdapter;
import com.garrolin.rb.adapter.SearchRecomondTabTabAdapter;
import com.garrolin.rb.iview.SearchSearchIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.presenter.SearchSearchPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.ui.activity.SearchActivity;
import com.garrolin.rb.ui.pop.SearchClearHistory_Pop;
import com.garrolin.rb.util.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSearchFragment extends BaseMvpFragment<SearchSearchPresenter> implements SearchSearchIView,
        BaseQuickAdapter.OnItemChildClickListener {
    public static SearchSearchFragment getInstance() {
        return new SearchSearchFragment();
    }
    @BindView(R.id.aSearch_Scroll_Search)
    ScrollView aSearch_Scroll_Search;
    @BindView(R.id.aSearch_Layout_SearchHistory)
    RelativeLayout aSearch_Layout_SearchHistory;
    @BindView(R.id.aSearch_Recycle_SearchHistory)
    RecyclerView aSearch_Recycle_SearchHistory;



    @BindView(R.id.aSearchrecomd_Recycle_RecmondTab)
    RecyclerView aSearchrecomd_Recycle_RecmondTab;
    @BindView(R.id.aSearchrecomd_Recycle_Recomond)
    RecyclerView aSearchrecomd_Recycle_Recomond;


    /**
     * Each adapter is built on this list object, so the list is only cleared and refilled, never
     * reassigned, to keep what is on screen in step with it.
     */
    List<String> listHistory;
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed;
    List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar;
    SearchHistoryTagAdapter searchHistoryTagAdapter;
    SearchRecomdAdapter searchRecomdAdapter;
    SearchRecomondTabTabAdapter searchRecomondTabTabAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_search_layout;
    }

    public void initView() {

    }
    YbTokenService ybTokenService;
    String history;
    int pageNo;
    int pageSize;
    @Override
    protected void afterViews() {
        // Setting mView routes the presenter's results back into this fragment's *Return and
        // *OnerrowReturn methods.
        mPresenter=new SearchSearchPresenter(getActivity());
        mPresenter.mView=this;
        ybTokenService = new YbTokenService();
        mActivity = (SearchActivity) getActivity();
        // initData must run before the adapter setup below, because each adapter captures the list
        // objects that initData creates. The adapters must exist before the region request,
        // because its callbacks call notifyDataSetChanged on them.
        initData();
        initHistoryAdapter();
        initRecomdTabAdapter();
        searchRecomdAdapter();
        mPresenter.SearchPageRecommendRegionList("3");
    }

    SearchClearHistory_Pop searchClearHistory_pop;
    @OnClick({R.id.aSearch_Img_SearchHistoryDelete})
    public void aSearch_Img_SearchHistoryDelete() {
        creatSearchClearHistory_Pop();
    }

    public void creatSearchClearHistory_Pop() {//清空历史记录
        // Any earlier dialog is dismissed and dropped first, with dismissal errors swallowed, so
        // each click opens a fresh instance.
        try {
            if (searchClearHistory_pop!=null){
                searchClearHistory_pop.dismiss();
                searchClearHistory_pop =null;
            }
        } catch (Exception e) {
        }
        searchClearHistory_pop = new SearchClearHistory_Pop(this);
        searchClearHistory_pop.setCancelable(true);
        searchClearHistory_pop.show(getFragmentManager(), "pro");
    }

    /**
     * Clears the history in three places: the dialog, the stored value (saved as null) and the
     * on-screen list. clearHistoryDate also sets the in-memory history string to null, so the next
     * saveHistoryClick starts a new string.
     */
    public void clickSearchClearHistory_Pop() {
        dismissSearchClearHistory_Pop();
        ybTokenService.saveSerchHistory(null);
        clearHistoryDate();
    }

    /**
     * Assumes creatSearchClearHistory_Pop has already run; with no dialog created,
     * searchClearHistory_pop is null here.
     */
    public void dismissSearchClearHistory_Pop() {
        searchClearHistory_pop.dismiss();
    }
    private void  initData(){
        pageNo = 1;
        pageSize = 10;
        listHistory=new ArrayList<>();
        listRecomed=new ArrayList<>();
        listTabBar=new ArrayList<>();
        tempList=new ArrayList<>();
        tempListCopy=new ArrayList<>();
        history=ybTokenService.getSerchHistory();
        // With no stored history, the lists stay empty and the history section is hidden below.
        if (history!=null){
            //处理历史搜索
            String[] splits=history.split(",");
            for (int i = 0; i <splits.length ; i++) {
                // Only entries for which StringUtils.replaceAll returns true are kept; the others
                // are dropped.
                if (StringUtils.replaceAll(splits[i])){
                    listHistory.add(splits[i]);
                }
            }
            // Reversing and then keeping the first occurrence gives newest-first, deduplicated
            // order. Example: stored "a,b,a,c," splits to [a,b,a,c] (split drops the trailing
            // empty piece), reverses to [c,a,b,a] and dedupes to [c,a,b].
            Collections.reverse(listHistory);
            for (int i = 0; i < listHistory.size(); i++) {
                if (!tempList.contains(listHistory.get(i))){
                    tempList.add(listHistory.get(i));
                }
            }
            listHistory.clear();
            // Caps the list at the ten most recent distinct terms; the stored string itself is not
            // trimmed.
            if (tempList.size()>=10){
                for (int i = 0; i <10 ; i++) {
                    listHistory.add(tempList.get(i));
                }
            }else {
                for (int i = 0; i <tempList.size() ; i++) {
                    listHistory.add(tempList.get(i));
                }
            }
            tempList.clear();
        }
        if (listHistory.size()>0){
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
            aSearch_Scroll_Search.setVisibility(View.VISIBLE);
        }else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
    }
    //清空历史记录
    public void clearHistoryDate(){
        history=null;
        listHistory.clear();
        searchHistoryTagAdapter.notifyDataSetChanged();
        if (listHistory.size()>0){
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
            aSearch_Scroll_Search.setVisibility(View.VISIBLE);
        }else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
    }
    /**
     * Scratch list for deduplication; it is cleared after each rebuild.
     */
    List<String>tempList ;
    List<String>tempListCopy ;
    //保存搜索内容到历史记录
    public void saveHistoryClick(String clickStr){
        // Appends the term plus a comma to the stored string. A term that contains a comma is
        // later split into several entries.
        if (history!=null){
            history+=clickStr+",";
        }else {
            history=clickStr+",";
        }
        ybTokenService.saveSerchHistory(history);
        listHistory.clear();
        tempList.clear();
        // Reads the value back from storage and rebuilds the list exactly as initData does, so a
        // repeated term moves to the front instead of showing twice.
        history=ybTokenService.getSerchHistory();
        if (history!=null){
            //处理历史搜索
            String[] splits=history.split(",");
            for (int i = 0; i <splits.length ; i++) {
                if (StringUtils.replaceAll(splits[i])){
                    Log.e("去除空格后"," 还有内容 ："+splits[i]);
                    listHistory.add(splits[i]);
                }else {
                    Log.e("去除空格后"," 没有内容 ："+splits[i]);
                }
            }
            Collections.reverse(listHistory);
            for (int i = 0; i < listHistory.size(); i++) {
                if (!tempList.contains(listHistory.get(i))){
                    tempList.add(listHistory.get(i));
                }
            }
            listHistory.clear();
            if (tempList.size()>=10){
                for (int i = 0; i <10 ; i++) {
                    listHistory.add(tempList.get(i));
                }
            }else {
                for (int i = 0; i <tempList.size() ; i++) {
                    listHistory.add(tempList.get(i));
                }
            }
            tempList.clear();
        }
        if (listHistory.size()>0){
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
        }else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
        searchHistoryTagAdapter.notifyDataSetChanged();
    }
    SearchActivity mActivity;
    public void initHistoryAdapter(){
        searchHistoryTagAdapter=new SearchHistoryTagAdapter(R.layout.item_newsearchhistory_layout,listHistory,getContext());
        searchHistoryTagAdapter.setOnItemChildClickListener(this);
        new AutoLineFeedLayoutManager(getContext(),true);
        // AutoLineFeedLayoutManager is used here so the history tags fill the space as rows of
        // tags rather than a single column.
        aSearch_Recycle_SearchHistory.setLayoutManager(new AutoLineFeedLayoutManager(getContext(),false){
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        aSearch_Recycle_SearchHistory.setAdapter(searchHistoryTagAdapter);
    }
    public void searchRecomdAdapter(){
        searchRecomdAdapter=new SearchRecomdAdapter(R.layout.item_search_layout,listRecomed,getContext());
        searchRecomdAdapter.setOnItemChildClickListener(this);
        // Vertical scrolling is turned off so the recommendation list does not scroll by itself
        // inside the page.
        aSearchrecomd_Recycle_Recomond.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        aSearchrecomd_Recycle_Recomond.setAdapter(searchRecomdAdapter);
    }
    private void initRecomdTabAdapter() { //初始化搜索界面tab布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        aSearchrecomd_Recycle_RecmondTab.setLayoutManager(manager);
        searchRecomondTabTabAdapter = new SearchRecomondTabTabAdapter(R.layout.item_search_tab_layout, listTabBar,getContext());
        searchRecomondTabTabAdapter.setOnItemChildClickListener(this);
        aSearchrecomd_Recycle_RecmondTab.setAdapter(searchRecomondTabTabAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iSearchTab_Layout_All) {
            // Marks only the tapped tab as selected, then loads that region's content with the
            // current paging values.
            for (int i = 0; i < listTabBar.size(); i++) {
                if (i==position){
                    listTabBar.get(i).setClick(true);
                }else {
                    listTabBar.get(i).setClick(false);
                }
            }
            searchRecomondTabTabAdapter.notifyDataSetChanged();

            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(position).getRegionId()),String.valueOf(pageNo),String.valueOf(pageSize));
        }else if (view.getId() == R.id.iNewSearchHistory_Layout_All) {
            // Records an analytics event for the tapped history term before SearchActivity runs
            // the search with it.
            Map<String, Object> map = new HashMap<>();
            map.put("name", "搜索页");
            map.put("title", "开始搜索");
            map.put("content", listHistory.get(position));
            MobclickAgent.onEventObject(getContext(), "SearchButton", map);
            mActivity.clickHistoryItem(listHistory.get(position));

        } else if (view.getId() == R.id.iSearch_Layout_All) {
            // Opens book detail only when the item has a contentId, but passes its resourceId as
            // bookIds.
            if (listRecomed.get(position).getContentId()!=null){
                ARouter.getInstance().build("/home/bookdetail").withString("source_page","搜索页").withString("source_page_title","搜索页_").withString("bookIds", String.valueOf(listRecomed.get(position).getResourceId())).navigation();
            }

        }
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {

    }


    @Override
    public void SearchPageRecommendRegionListReturn(SearchPageRecommendRegionListBean o) {
        // The first tab is selected by default. With an empty region list no content is requested.
        listTabBar.clear();
        // o.getData() and its region list are read without a null check.
        listTabBar.addAll(o.getData().getRecommendRegionList());
        for (int i = 0; i < listTabBar.size(); i++) {
            if (i==0){
                listTabBar.get(i).setClick(true);
            }else {
                listTabBar.get(i).setClick(false);
            }
        }
        searchRecomondTabTabAdapter.notifyDataSetChanged();
        // The region list goes to SearchActivity only while no content has yet arrived. Once
        // RecommendContentListByRegionIdReturn sets the flag, later region results are not passed
        // on.
        if (!isRecomendSend_Tag){
            mActivity.setSearchEndRecomendTabList(listTabBar);
        }

        if (!listTabBar.isEmpty()){
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(0).getRegionId()),String.valueOf(pageNo),String.valueOf(pageSize));
        }

    }
    /**
     * Becomes true after the first content result and then stays true, so each hand-off to
     * SearchActivity happens once.
     */
    boolean isRecomendSend_Tag =false;
    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean o) {

        // pageNo is set to 1 in initData and not changed in this class, so each result replaces
        // the previous list, for example when switching tabs.
        if (pageNo==1){
            listRecomed.clear();
        }
        listRecomed.addAll(o.getData().getRecommendContentList());
        searchRecomdAdapter.notifyDataSetChanged();
        if (!isRecomendSend_Tag){
            isRecomendSend_Tag=true;
            // This passes the listRecomed object itself, so the activity sees later refills of the
            // same list.
            mActivity.setSearchEndRecomendList(listRecomed);
        }

    }

    @Override
    public void SearchPageRecommendRegionListOnerrowReturn() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event obj) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, which isRegisterEventBus opts into by returning true.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume",".........");
        // Uses mActivity, which is set in afterViews.
        mActivity.showSoftInputFromWindow();
    }
}
