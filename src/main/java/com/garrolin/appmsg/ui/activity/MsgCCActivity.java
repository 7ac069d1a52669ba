/*
 * Shows one channel's messages on the /msg/cc route. The channel comes from the channelId and
 * channelName extras, and pages are fetched by channelId using the inherited page counter.
 * Pull-to-refresh raises the counter; onList and onListError lower it again when a later page is
 * empty or fails. Tapping an item passes its connection type, jump parameter and URL to
 * JumpManager. The contract's onMsgJump and onMsgJumpError callbacks are left empty.
 */
package com.garrolin.appmsg.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.mvp.presenter.MsgListPresenter;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.adapter.MsgCCAdapter;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/msg/cc")
public class MsgCCActivity extends BasePresenterActivity<MsgListPresenter> implements MsgListContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    private MsgCCAdapter ccAdapter;
    /**
     * Filled from the "channelId" extra. Without that extra it keeps its field default of 0, and
     * that 0 is what the list requests then use.
     */
    @Autowired(name = "channelId")
    int channelId;
    /**
     * Null when the extra is absent; initView shows it as the bar title.
     */
    @Autowired(name = "channelName")
    String channelName;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_cc;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request uses page at its inherited starting value. onList handles page 1 by
        // replacing the list.
        getPresenter().getList(channelId, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ccAdapter.setOnItemClickListener((adapter, view, position) -> jumpItem(adapter, view, position));

        mFreshView.setOnRefreshListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    @Override
    protected void initView() {
        ccAdapter = new MsgCCAdapter(this);
        // The layout is reversed, so newer pages appended to the adapter appear at the top, where
        // the refresh pull happens.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(ccAdapter);
        barView.setTitle(channelName);
    }

    /**
     * 跳转内容
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void jumpItem (BaseQuickAdapter adapter, View view, int position) {
        MsgItem item = ccAdapter.getItem(position);
        if (TextUtils.isEmpty(item.getJumpParam()) || !item.canJump()) return;
        JumpManager.getInstance().jump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "CC酱", "CC酱");
    }

    /**
     * 刷新列表
     *
     * @param refreshLayout refreshLayout
     */
    private void loadNextPage (RefreshLayout refreshLayout) {
        // Moves ahead one page before asking; a failed or empty reply undoes the step.
        page++;
        getPresenter().getList(channelId, page);
    }

    @Override
    public void onList(List<MsgItem> msgList) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (page == 1) {
            if (msgList.isEmpty()) {
                ccAdapter.m1(new ArrayList<>());
                ccAdapter.K1();
                stateView.showEmpty();
            } else {
                ccAdapter.m1(msgList);
            }
        } else {
            if (msgList.isEmpty()) {
                page --;
            } else {
                ccAdapter.o(msgList);
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        if (page > 1) {
            page --;
        }
        if (ccAdapter.K().isEmpty()) {
            stateView.showError(e);
        } else {
            ccAdapter.K1();
        }
    }

    @Override
    public void onMsgJump(MsgJump jumpInfo, String connType, String connId, int discussReply, String connUrl) {

    }

    @Override
    public void onMsgJumpError(Throwable e) {

    }
}
