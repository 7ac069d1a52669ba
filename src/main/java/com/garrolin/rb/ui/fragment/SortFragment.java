/*
 * Shows a category page: a vertical tab list, a parameter view and a paged novel list. The first
 * tab is the local mSortType entry; while it is selected, rvParams shows a classification grid
 * whose taps open a second-level classification page, and no novels load. Any other tab switches
 * rvParams to a horizontal strip led by mParamAll. The novel list is then fetched using the tab's
 * rank code, the header's chosen value and the selected classification id. loadSort is the single
 * request path, and onSortNovel receives the results and pages by 10.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.server.entiity.sort.SortNovel;
import com.garrolin.rb.server.entiity.sort.SortParams;
import com.garrolin.rb.server.entiity.sort.SortTab;
import com.garrolin.rb.server.entiity.sort.SortValue;
import com.garrolin.rb.ui.adapter.SortGridAdapter;
import com.garrolin.rb.ui.adapter.SortNovelAdapter;
import com.garrolin.rb.ui.adapter.SortParamAdapter;
import com.garrolin.rb.ui.adapter.SortTabAdapter;
import com.garrolin.rb.ui.adapter.decoration.SortDecoration;
import com.garrolin.rb.ui.contract.SortContract;
import com.garrolin.rb.ui.header.SortHeader;
import com.garrolin.rb.ui.presenter.SortPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 分类页
 */
public class SortFragment extends BasePresenterFragment<SortPresenter> implements SortContract.IView {
    @BindView(R.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R.id.rv_params)
    MyRecyclerView rvParams;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.headerSort)
    SortHeader headerSort;

    private SortTabAdapter tabAdapter;
    private SortParamAdapter paramAdapter;
    private SortGridAdapter paramGridAdapter;
    private SortNovelAdapter mAdapter;
    /**
     * rvParams swaps between this manager and mGrid; both are kept so switching reuses them.
     */
    private LinearLayoutManager mLinear;
    private GridLayoutManager mGrid;
    /**
     * Tabs shown in the tab list, with mSortType always first.
     */
    private List<SortTab> mTabs;
    /**
     * Parameters for the strip: mParamAll followed by the server list.
     */
    private List<SortParams> mParams;
    /**
     * Server parameters alone, used by the classification grid.
     */
    private List<SortParams> mParamsType;
    /**
     * Empty list given to the novel adapter whenever the category tab is chosen.
     */
    private List<SortNovel> mEmpty;

    private SortParams mParamAll;
    /**
     * Local tab marking the category view. It is compared by identity, and loadSort never sends a
     * request for it.
     */
    private SortTab mSortType;
    /**
     * The selected tab; it starts as mSortType.
     */
    private SortTab mCurTab;
    private SortParams mCurParam;
    /**
     * Sort value chosen in the header. It is null when the tab has no count types, which makes
     * loadSort do nothing.
     */
    private SortValue mCurValue;
    private SortDecoration mDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }

    /**
     * Builds all three lists. rvParams starts in grid mode to match the category tab that initData
     * selects.
     */
    @Override
    protected void initView() {
        mEmpty = new ArrayList<>();
        mDecoration = new SortDecoration();
        tabAdapter = new SortTabAdapter(getActivity());
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        if (rvTab.getItemAnimator() != null) {
            rvTab.getItemAnimator().setChangeDuration(0);
        }
        paramAdapter = new SortParamAdapter(getActivity());
        paramGridAdapter = new SortGridAdapter(getActivity());
        mLinear = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mGrid = new GridLayoutManager(getActivity(), 2);
        rvParams.setLayoutManager(mGrid);
        rvParams.setAdapter(paramGridAdapter);
        rvParams.addItemDecoration(mDecoration);
        mAdapter = new SortNovelAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A tab with count types takes the first as the value and gives all of them to the header.
        // A tab with none clears the value and the list and hides the header, so loadSort then
        // sends nothing. setParams then picks the grid or the strip, and the list restarts at page
        // 1.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setSelectIndex(position);
            mCurTab = tabAdapter.getItem(position);
            if (mCurTab.getCountTypeList() == null || mCurTab.getCountTypeList().isEmpty()) {
                mCurValue = null;
                mAdapter.setNewData(new ArrayList<>());
                headerSort.setVisibility(View.GONE);
            } else {
                mCurValue = mCurTab.getCountTypeList().get(0);
                if (mCurTab != null) {
                    headerSort.setValue(mCurTab.getCountTypeList(), mCurTab.getRemark());
                }
            }

            setParams(mCurTab == mSortType);
            mPage = 1;
            loadSort(mPage);
        });
        paramAdapter.setOnItemClickListener((adapter, view, position) -> {
            paramAdapter.setSelectIndex(position);
            mCurParam = paramAdapter.getItem(position);
            // Position 0 is mParamAll. Choosing any item, including it, reloads the list.
            mPage = 1;
            loadSort(mPage);
        });
        // Opens the second-level classification page with only the first classification set; the
        // other filters are passed empty.
        paramGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/home/classificationtwo")
                    .withString("firstClassify", paramGridAdapter.getItem(position).getClassifyId())
                    .withString("firstWordNum", "")
                    .withString("firstUpdateState", "")
                    .withString("firstChargeState", "")
                    .withString("firstOtherState", "")
                    .navigation();
        });
        // Advances the page. onSortNovel steps it back if that page comes back empty.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            loadSort(mPage);
        }, rvList);
        // source_page_title joins a fixed prefix with the current tab's rank name.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance()
                        .build("/home/bookdetail")
                        .withString("source_page", "分类页")
                        .withString("source_page_title", "排行榜1_" + mCurTab.getRankName())
                        .withString("bookIds", mAdapter.getItem(position).getBookId())
                        .navigation()
        );
        // A new sort value from the header restarts the list at page 1.
        headerSort.setOnSortChangeListener(data -> {
            mCurValue = data;
            mPage = 1;
            loadSort(mPage);
        });
    }

    /**
     * Creates the lists and local entries before the requests, because onSortTab and onParams add
     * to them and loadSort compares against them.
     */
    @Override
    protected void initData() {
        super.initData();
        mTabs = new ArrayList<>();
        mParams = new ArrayList<>();
        mParamsType = new ArrayList<>();
        mSortType = new SortTab("分类");
        mParamAll = new SortParams("全部");
        mCurTab = mSortType;
        mCurParam = mParamAll;
        getPresenter().getSortTab();
        getPresenter().getSortParams(0);
    }

    /**
     * Requests only for a real tab with all three selections set. Example: a tab with count types
     * and the default mParamAll sends its rank code, its first value, mParamAll's classify id and
     * the page.
     */
    private void loadSort(int page) {
        if (mCurTab == mSortType) return;
        if (mCurTab == null || mCurParam == null || mCurValue == null) return;
        getPresenter().getSortNovel(mCurTab.getRankCode(), mCurValue.getValue(), mCurParam.getClassifyId(), page);
    }

    /**
     * Rebuilds the tabs with the category entry at position 0, ahead of the server tabs.
     */
    @Override
    public void onSortTab(List<SortTab> data) {
        mTabs.clear();
        mTabs.add(mSortType);
        mTabs.addAll(data);
        tabAdapter.setNewData(mTabs);
    }

    /**
     * Keeps two copies of the same data, one with mParamAll in front. setParams then reapplies
     * whichever matches the current tab, so a late response still refreshes the visible view.
     */
    @Override
    public void onParams(List<SortParams> data) {
        mParams.clear();
        mParamsType.clear();
        mParams.add(mParamAll);
        mParams.addAll(data);
        mParamsType.addAll(data);
        setParams(mCurTab == mSortType);
    }

    @Override
    public void onParamsError() {

    }

    @Override
    public void onSortNovel(List<SortNovel> data) {
        // The category tab shows no novel list, so results arriving for it are dropped.
        if (mCurTab == mSortType) return;
        headerSort.setVisibility(View.VISIBLE);
        // Page 1 replaces the list and later pages append to it. Fewer than 10 items ends loading
        // more; otherwise more may load. Example: page 2 returning 4 items appends them and ends;
        // returning 0 steps mPage back to 1 and ends.
        if (mPage == 1) {
            if (data.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setNewData(data);
                if (data.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

            }
        } else {
            if (data.isEmpty()) {
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data);
                if (data.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onSortNovelError(Throwable e) {
        // A failed later page ends loading more; a failed first page leaves the list unchanged.
        if (mPage != 1) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styles the status bar only when the host HomeActivity's current tab is 2; the cast
        // requires that host.
        if (((HomeActivity) getActivity()).getCurrent() == 2)
            ImmersionBar.with(this).statusBarColor(R.color.white)
                    .statusBarDarkFont(true).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void onSortError(Throwable e) {

    }

    /**
     * With true, rvParams shows the grid of mParamsType, the novel list is emptied and the header
     * hidden. Removing the decoration before adding it keeps a single copy, since RecyclerView
     * would otherwise add it again. With false, rvParams shows the horizontal strip of mParams
     * with no decoration.
     */
    private void setParams(boolean isSort) {
        if (isSort) {
            rvParams.setLayoutManager(mGrid);
            rvParams.setAdapter(paramGridAdapter);
            paramGridAdapter.setNewData(mParamsType);
            rvParams.removeItemDecoration(mDecoration);
            rvParams.addItemDecoration(mDecoration);
            mAdapter.setNewData(mEmpty);
            headerSort.setVisibility(View.GONE);
        } else {
            rvParams.setLayoutManager(mLinear);
            rvParams.setAdapter(paramAdapter);
            paramAdapter.setNewData(mParams);
            rvParams.removeItemDecoration(mDecoration);
        }
    }
}
