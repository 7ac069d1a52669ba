/*
 * Paged list of the user's consumption records with pull-to-refresh and load-more. afterViews sets
 * up the refresh listeners and the adapter, then requests page 1 of 10. Refresh resets pageNo to 1
 * and load-more increments it; the presenter's success callback replaces the list on page 1 or
 * appends to it. The failure callback rolls pageNo back, so a failed page is requested again next
 * time. Tapping a record opens its detail screen only for multi-item purchases.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.adapter.ConsumptionHistoryAdapter;
import com.garrolin.rb.iview.ConsumptionHistoryIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.libservice.R2;
import com.garrolin.rb.presenter.ConsumptionHistoryPresenter;
import com.garrolin.rb.service.bean.ConSumeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bind annotations use R2 ids because the library module's R fields are not compile-time
 * constants; the runtime lookups use R.
 */
@Route(path = "/user/consumptionhistocry")
public class ConsumptionHistoryActivity extends BaseMvpActivity<ConsumptionHistoryPresenter> implements ConsumptionHistoryIView,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.aConsumptionHistory_Layout_NoHave)
    RelativeLayout aConsumptionHistory_Layout_NoHave;//暂无消费记录
    @BindView(R2.id.aConsumptionHistory_Layout_ConsumptionHistoryList)
    RelativeLayout aConsumptionHistory_Layout_ConsumptionHistoryList;//消费记录列表
    @BindView(R2.id.aConsumptionHistoryRefresh)
    SmartRefreshLayout aConsumptionHistoryRefresh;//刷新
    @BindView(R2.id.aConsumptionHistoryMaterialHeader)
    MaterialHeader aConsumptionHistoryMaterialHeader;//刷新
    @BindView(R2.id.aConsumptionHistory_Recycler)
    RecyclerView aConsumptionHistory_Recycler;//消费记录

    /**
     * The adapter receives this same list, so the callbacks change it in place and then call
     * notifyDataSetChanged instead of passing a new list.
     */
    List<ConSumeListBean.DataBean.ListBean> listAll;
    ConsumptionHistoryAdapter adapter;
    /**
     * pageNo counts from 1; pageSize stays at 10 for every request.
     */
    int pageNo, pageSize;

    @Override
    public void afterViews() {
        mPresenter = new ConsumptionHistoryPresenter(this);
        mPresenter.mView = this;
        int mColor = Color.parseColor("#EB6EA5");
        aConsumptionHistoryMaterialHeader.setColorSchemeColors(mColor);

        aConsumptionHistoryRefresh.setOnRefreshListener(this);//刷新
        aConsumptionHistoryRefresh.setOnLoadMoreListener(this);//加载
        initData();
        initAdapter();
        // The first request is sent only after initAdapter, so the success callback always has an
        // adapter to notify.
        mPresenter.ConsumeList(String.valueOf(pageNo), String.valueOf(pageSize));

    }

    private void initData() {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumption_history;
    }

    @OnClick(R2.id.aConsumptionHistory_Img_Back)
    public void aConsumptionHistory_Img_Back() {
        finish();
    }

    private void initAdapter() {

        // This layout manager refuses vertical scrolling, so the RecyclerView does not scroll its
        // rows itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aConsumptionHistory_Recycler.setLayoutManager(linearLayoutManager);

        adapter = new ConsumptionHistoryAdapter(R.layout.item_consumptionhistory_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        aConsumptionHistory_Recycler.setAdapter(adapter);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A detail screen opens only for consume type "1" with more than one item bought: buyCount
        // 3 opens it with that record's orderId, and buyCount 1 does nothing.
        if (view.getId() == R.id.iConsumptionHistory_Layout_All) {
            if (listAll.get(position).getConsumeType().equals("1")) {
                if (listAll.get(position).getBuyCount() > 1) {
                    ARouter.getInstance().build("/user/consumptionhistocrydetail").withString("orderId", String.valueOf(listAll.get(position).getOrderId())).navigation();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear the list before adding the fresh first
        // page.
        pageNo = 1;
        mPresenter.ConsumeList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page, for example from 2 to 3; the rows returned are appended.
        pageNo++;
        mPresenter.ConsumeList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void ConsumeListReturn(ConSumeListBean consumeListBean) {
        // Page 1 replaces the current rows; any later page appends to them.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(consumeListBean.getData().getList());
        // The empty layout is chosen from the combined list, so it appears only when no rows are
        // loaded at all.
        if (listAll.size() == 0) {
            aConsumptionHistory_Layout_NoHave.setVisibility(View.VISIBLE);
            aConsumptionHistory_Layout_ConsumptionHistoryList.setVisibility(View.GONE);
        } else {
            aConsumptionHistory_Layout_NoHave.setVisibility(View.GONE);
            aConsumptionHistory_Layout_ConsumptionHistoryList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are stopped because this callback serves both refresh and load-more.
        aConsumptionHistoryRefresh.finishRefresh();
        aConsumptionHistoryRefresh.finishLoadMore();
    }

    @Override
    public void ConsumeListOnerrowReturn() {
        // Undoes the increment from onLoadMore: a failed page 3 sets pageNo back to 2, so the next
        // load-more asks for 3 again. A failed page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aConsumptionHistoryRefresh.finishRefresh();
        aConsumptionHistoryRefresh.finishLoadMore();
    }


}
