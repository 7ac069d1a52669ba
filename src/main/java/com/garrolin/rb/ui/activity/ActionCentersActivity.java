/*
 * Lists notices page by page with pull-to-refresh and load-more, and opens a notice's link in the
 * web page route when the notice is marked to jump. Requests go through the presenter's
 * listNotices with pageNo and pageSize, and the replies come back to listNoticesReturn or
 * listNoticesOnerrowReturn, which update listAll and stop both refresh indicators. listAll is the
 * same list the adapter was given, so rows change by editing it and calling notifyDataSetChanged.
 * initData must run before initAdapter, which hands listAll to the adapter.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.garrolin.rb.adapter.ActionCenterAdapter;
import com.garrolin.rb.iview.ActionCenterIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.ActionCenterPresenter;
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 活动中心
 */

@Route(path = "/home/actioncenter")
public class ActionCentersActivity extends BaseMvpActivity<ActionCenterPresenter> implements ActionCenterIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aActionCenters_MaterialHeader)
    MaterialHeader aActionCenters_MaterialHeader;//Head

    @BindView(R.id.aActionCenters_Refresh)
    SmartRefreshLayout aActionCenters_Refresh;//刷新

    @BindView(R.id.aActionCenters_Recycle_MailList)
    RecyclerView aActionCenters_Recycle_MailList;//列表

    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;//没数据

    ActionCenterAdapter adapter;

    /**
     * Shared with the adapter and only cleared and refilled, never reassigned after initData, so
     * the adapter always sees the current rows.
     */
    List<ListNoticesBean.DataBean.ListBean> listAll;
    /**
     * pageNo starts at 1 and goes back to 1 on refresh and resume, while pageSize stays 10.
     */
    int pageNo, pageSize;
    int colorRefreshBg;

    String channelId;

    @Override
    public void afterViews() {
        mPresenter = new ActionCenterPresenter(this);
        mPresenter.mView = this;

        initData();
        initView();
        initAdapter();
    }

    private void initData() {
        listAll = new ArrayList<>();
        colorRefreshBg = Color.parseColor("#EB6EA5");
        pageNo = 1;
        pageSize = 10;
    }

    private void initView() {
        aActionCenters_MaterialHeader.setColorSchemeColors(colorRefreshBg);
        aActionCenters_Refresh.setOnRefreshListener(this);
        aActionCenters_Refresh.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.aActionCenters_Img_Back)
    public void aLike_Img_Back() {
        finish();
    }

    public void initAdapter() {
        adapter = new ActionCenterAdapter(R.layout.item_action_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        // Because the layout manager reports that it cannot scroll vertically, the RecyclerView
        // itself never scrolls vertically.
        aActionCenters_Recycle_MailList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aActionCenters_Recycle_MailList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request and lowered again on error, so a failed load-more
        // is retried with the same page.
        pageNo++;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iAction_Layout_All:
                // The null check on isJump comes before equals, so a missing value skips the row
                // instead of throwing; connUrl must also be non-null before it is passed on.
                if (listAll.get(position).getIsJump() != null && listAll.get(position).getIsJump().equals("1") &&
                        listAll.get(position).getConnUrl() != null) {//是否有跳转链接
                    ARouter.getInstance().build("/home/jsweb").
                            withString("webTag", "ActionCenters").
                            withString("isShowTab", "1").
                            withString("htmlurl", listAll.get(position).getConnUrl()).
                            navigation();
                }
                break;
        }
    }

    @Override
    public void listNoticesReturn(ListNoticesBean bean) {
        // Page 1 replaces the list and later pages append to it; with pageSize 10, a refresh
        // followed by one load-more gives 10 + 10 = 20 rows when both pages are full.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(bean.getData().getList());
        // The empty view is shown only when no rows remain after the merge, so an empty later page
        // keeps it hidden.
        if (listAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
        } else {
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whichever gesture started the request, so the code does not have
        // to track which indicator is active.
        aActionCenters_Refresh.finishLoadMore();
        aActionCenters_Refresh.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void listNoticesOnerrowReturn() {
        // On error the list stays as it was; a raised pageNo is lowered and the indicators stop.
        if (pageNo > 1) {
            pageNo--;
        }
        aActionCenters_Refresh.finishLoadMore();
        aActionCenters_Refresh.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads page 1 on every resume, so the response replaces the list.
        pageNo = 1;
        // afterViews makes no request, so the first page also comes from here when the screen
        // opens.
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_centers;
    }
}
