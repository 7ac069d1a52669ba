/*
 * Shows a paged list of consume-detail rows for one order, with the rows fetched through
 * ConsumptionHistoryDetailPresenter. afterViews wires up the presenter, the refresh listeners and
 * the adapter, then asks for page 1 with page size 10. Pull-to-refresh resets to page 1, and
 * load-more moves to the next page. The presenter answers through ConsumeDetailsListReturn, which
 * replaces the rows for page 1 and appends them for later pages, or through
 * ConsumeDetailsListOnerrowReturn. pageNo, pageSize and listAll are state shared by these
 * callbacks.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.adapter.ConsumptionHistoryDetailAdapter;
import com.garrolin.rb.iview.ConsumptionHistoryDetailIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.libservice.R2;
import com.garrolin.rb.presenter.ConsumptionHistoryDetailPresenter;
import com.garrolin.rb.service.bean.ConsumeDetailsListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/consumptionhistocrydetail")
public class ConsumptionHistoryDetailActivity extends BaseMvpActivity<ConsumptionHistoryDetailPresenter> implements ConsumptionHistoryDetailIView, BaseQuickAdapter.OnItemChildClickListener , OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.aConsumptionHistoryDetail_Layout_NoHave)
    RelativeLayout aConsumptionHistoryDetail_Layout_NoHave;
    @BindView(R2.id.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList)
    RelativeLayout aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList;
    @BindView(R2.id.aConsumptionHistoryDetailRefresh)
    SmartRefreshLayout aConsumptionHistoryDetailRefresh;
    @BindView(R2.id.aConsumptionHistoryDetailMaterialHeader)
    MaterialHeader aConsumptionHistoryDetailMaterialHeader;
    @BindView(R2.id.aConsumptionHistoryDetail_Recycler)
    RecyclerView aConsumptionHistoryDetail_Recycler;

    ConsumptionHistoryDetailAdapter adapter;
    /**
     * pageNo is the 1-based number of the last page requested. Every request sends it as a string,
     * together with pageSize.
     */
    int pageNo, pageSize;
    /**
     * The same list object is handed to the adapter in initAdapter, so it must be changed in
     * place. Assigning a new list here would leave the adapter drawing the old one.
     */
    List<ConsumeDetailsListBean.DataBean.ListBean> listAll;
    /**
     * Written from the "orderId" intent extra by the Autowired injector class, and null when that
     * extra is missing.
     */
    String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumption_history_detail;
    }

    @Override
    public void afterViews() {
        mPresenter = new ConsumptionHistoryDetailPresenter(this);
        mPresenter.mView = this;
        int colorValue = Color.parseColor("#EB6EA5");
        aConsumptionHistoryDetailMaterialHeader.setColorSchemeColors(colorValue);
        aConsumptionHistoryDetailRefresh.setOnRefreshListener(this);
        aConsumptionHistoryDetailRefresh.setOnLoadMoreListener(this);
        // initData must run before initAdapter, because the adapter captures listAll. It must also
        // run before the first request, or that request would send page "0" and size "0".
        initData();
        initAdapter();
        mPresenter.ConsumeDetailsList(String.valueOf(pageNo),String.valueOf(pageSize),orderId);
    }

    private void initData() {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }


    /**
     * 返回
     */
    @OnClick(R2.id.aConsumptionHistoryDetail_Img_Back)
    public void aConsumptionHistoryDetail_Img_Back() {
        finish();
    }

    private void initAdapter() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        aConsumptionHistoryDetail_Recycler.setLayoutManager(layoutmanager);
        // The adapter renders listAll directly and gets this activity as its third argument.
        adapter = new ConsumptionHistoryDetailAdapter(R.layout.item_consumptionhistorydetail_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        aConsumptionHistoryDetail_Recycler.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.iConsumptionHistoryDetail_Layout_All) {
            // 暂无点击处理
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes ConsumeDetailsListReturn clear the old rows before it adds the
        // reply.
        pageNo = 1;
        mPresenter.ConsumeDetailsList(String.valueOf(pageNo), String.valueOf(pageSize), orderId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so after page 1 this sends "2". If the
        // request fails, the error callback steps it back.
        pageNo = pageNo + 1;
        mPresenter.ConsumeDetailsList(String.valueOf(pageNo), String.valueOf(pageSize), orderId);
    }


    @Override
    public void ConsumeDetailsListReturn(ConsumeDetailsListBean data) {
        // A page-1 reply replaces everything. For example, page 1 returning 10 rows and then page
        // 2 returning 4 leaves listAll with 14 rows.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(data.getData().getList());
        // The check is on the whole accumulated list, so an empty later page keeps the existing
        // list visible. Only an empty total shows the no-data layout.
        if (listAll.size() == 0) {
            aConsumptionHistoryDetail_Layout_NoHave.setVisibility(View.VISIBLE);
            aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList.setVisibility(View.GONE);
        } else {
            aConsumptionHistoryDetail_Layout_NoHave.setVisibility(View.GONE);
            aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        aConsumptionHistoryDetailRefresh.finishRefresh();//加载完成
        aConsumptionHistoryDetailRefresh.finishLoadMore();
    }

    /**
     * On error the indicators stop and a failed load-more's page is stepped back. The rows and the
     * visibility state stay as they were.
     */
    @Override
    public void ConsumeDetailsListOnerrowReturn() {
        // After a failed load of page 3, pageNo goes back to 2, so the next load-more asks for 3
        // again. A failed refresh leaves pageNo at 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        aConsumptionHistoryDetailRefresh.finishRefresh();//加载完成
        aConsumptionHistoryDetailRefresh.finishLoadMore();
    }

}
