/*
 * Shows a paged recharge history list with pull-to-refresh and load-more, driven by a presenter
 * that answers through RechargeListReturn or RechargeListOnerrowReturn. afterViews wires the
 * refresh callbacks, sets the paging state, builds the adapter over listAll and requests page 1.
 * onRefresh and onLoadMore change pageNo and repeat the same request. Results for page 1 replace
 * listAll and later pages are appended, and the empty layout replaces the list layout whenever the
 * combined list has no rows. pageNo is shared by the request side and the result side, so each
 * response is treated as belonging to the page last requested.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.adapter.RechargeHistoryAdapter;
import com.garrolin.rb.iview.RechargeHistoryIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.libservice.R2;
import com.garrolin.rb.presenter.RechargeHistoryPresenter;
import com.garrolin.rb.service.bean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/rechargehistory")
public class RechargeHistoryActivity extends BaseMvpActivity<RechargeHistoryPresenter> implements RechargeHistoryIView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.aRechargeHistory_Layout_NoHave)
    RelativeLayout aRechargeHistory_Layout_NoHave;
    @BindView(R2.id.aRechargeHistory_Layout_RechargeHistoryList)
    RelativeLayout aRechargeHistory_Layout_RechargeHistoryList;
    @BindView(R2.id.aRechargeHistoryRefresh)
    SmartRefreshLayout aRechargeHistoryRefresh;
    @BindView(R2.id.aRechargeHistoryMaterialHeader)
    MaterialHeader aRechargeHistoryMaterialHeader;
    @BindView(R2.id.aRechargeHistory_Recycler)
    RecyclerView aRechargeHistory_Recycler;


    /**
     * Rows for the adapter; results are cleared and added in place here rather than by assigning a
     * new list, so the list handed to the adapter at construction is the one that changes.
     */
    List<RechargeListBean.DataBean.ListBean> listAll;
    RechargeHistoryAdapter adapter;

    /**
     * Page to request next, starting at 1, with pageSize fixed at 10; both are sent as strings, so
     * the first request carries "1" and "10".
     */
    int pageNo;
    int pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void afterViews() {
        mPresenter = new RechargeHistoryPresenter(this);
        mPresenter.mView = this;

        int color = Color.parseColor("#EB6EA5");
        aRechargeHistoryMaterialHeader.setColorSchemeColors(color);
        aRechargeHistoryRefresh.setOnRefreshListener(this);
        aRechargeHistoryRefresh.setOnLoadMoreListener(this);

        // initData must run before initAdapter, which hands listAll to the adapter, and before the
        // request, which would otherwise send "0" and "0" from the int defaults.
        initData();
        initAdapter();
        mPresenter.RechargeList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    private void initData() {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick(R2.id.aRechargeHistory_Img_Back)
    public void aRechargeHistory_Img_Back() {
        this.finish();
    }

    private void initAdapter() {
        // Vertical scrolling is switched off for this manager, so the recycler never scrolls its
        // rows through its own gestures.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aRechargeHistory_Recycler.setLayoutManager(manager);

        adapter = new RechargeHistoryAdapter(R.layout.item_rechargehistory_layout, listAll, this);
        aRechargeHistory_Recycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.RechargeList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        mPresenter.RechargeList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void RechargeListReturn(RechargeListBean dto) {
        // pageNo still holds the page that was requested, so a refresh response for page 1 drops
        // the old rows and a load-more response appends to them.
        if (pageNo == 1) {
            listAll.clear();
        }

        listAll.addAll(dto.getData().getList());

        if (listAll.size() == 0) {
            aRechargeHistory_Layout_NoHave.setVisibility(View.VISIBLE);
            aRechargeHistory_Layout_RechargeHistoryList.setVisibility(View.GONE);
        } else {
            aRechargeHistory_Layout_NoHave.setVisibility(View.GONE);
            aRechargeHistory_Layout_RechargeHistoryList.setVisibility(View.VISIBLE);
        }

        // Both indicators are finished because this one callback serves both refresh and
        // load-more.
        adapter.notifyDataSetChanged();
        aRechargeHistoryRefresh.finishRefresh();
        aRechargeHistoryRefresh.finishLoadMore();
    }

    /**
     * On failure the indicators stop and a failed load-more's page is stepped back, so the next
     * load-more asks for it again; the list stays as it was.
     */
    @Override
    public void RechargeListOnerrowReturn() {
        // Page 1 is never stepped below, so a failed first load or refresh leaves pageNo at 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        aRechargeHistoryRefresh.finishRefresh();
        aRechargeHistoryRefresh.finishLoadMore();
    }
}
