/*
 * Shows a paged list of message items for one channel, identified by the autowired channelId and
 * titled with channelName. initView creates the adapter and sets the title, initListener wires
 * item taps, pull-to-refresh and load-more to that adapter, and initData requests the first page.
 * Every request goes through MsgListPresenter with channelId and the inherited page counter, and
 * the results come back through onList or onListError. Those callbacks read page to tell a reload
 * from an appended page, and roll page back when a later page is empty or fails.
 */
package com.garrolin.appmsg.ui.activity;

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
import com.garrolin.appmsg.ui.adapter.MsgActionAdapter;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/msg/action")
public class ActionsActivity extends BasePresenterActivity<MsgListPresenter> implements MsgListContract.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    /**
     * Read by every list request; filled from the channelId extra by the autowired injector.
     */
    @Autowired(name = "channelId")
    int channelId;
    @Autowired(name = "channelName")
    String channelName;

    private MsgActionAdapter msgAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_action;
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests whatever the inherited page field holds; the answer arrives in onList or
        // onListError.
        getPresenter().getMsgList(channelId, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // msgAdapter must already exist here, so this relies on initView having run first.
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mFreshView.setOnRefreshListener(this::onRefresh);
        msgAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initView() {
        msgAdapter = new MsgActionAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(msgAdapter);
        // Only taps on rl_content reach onItemChildClick, which checks the same id again.
        msgAdapter.addChildClickViewIds(R.id.rl_content);
        barView.setTitle(channelName);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_content) {
            MsgItem item = msgAdapter.getItem(position);
            // Items whose canJump is false are ignored; otherwise the connection type, jump
            // parameter and URL go to JumpManager.
            if (item.canJump()) {
                JumpManager.getInstance().jump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "通知", "通知");
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onList replace the list instead of appending to it.
        page = 1;
        getPresenter().getMsgList(channelId, page);
    }

    private void onLoadMore() {
        // page is advanced before the request; onList and onListError step it back if that page is
        // empty or fails.
        page++;
        getPresenter().getMsgList(channelId, page);
    }

    @Override
    public void onList(List<MsgItem> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // A first page replaces the adapter contents; any later page is appended.
        if (page == 1) {
            if (list.isEmpty()) {
                msgAdapter.m1(new ArrayList<>());
                msgAdapter.K1();
                stateView.showEmpty();
            } else {
                msgAdapter.m1(list);
                // Fewer than 15 items calls K1 and 15 or more calls J1, so 10 items gives K1 and
                // 15 gives J1.
                if (list.size() < 15) {
                    msgAdapter.K1();
                } else {
                    msgAdapter.J1();
                }
            }
        } else {
            if (list.isEmpty()) {
                // Stepping back means the next load-more asks for the same page: an empty page 3
                // leaves page at 2, and the retry requests 3 again.
                page -= 1;
                msgAdapter.K1();
            } else {
                msgAdapter.addData(list);
                if (list.size() < 15) {
                    msgAdapter.K1();
                } else {
                    msgAdapter.J1();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable t) {
        mFreshView.finishRefresh();
        // A failed load of page 4 returns page to 3, so a retry asks for 4 again; page 1 is left
        // as it is.
        if (page > 1) {
            page -= 1;
        }
        // With nothing on screen, stateView shows the error; rows already loaded stay visible and
        // only K1 is called.
        if (msgAdapter.getData().isEmpty()) {
            stateView.showError(t);
        } else {
            msgAdapter.K1();
        }
    }

    @Override
    public void onMsgJump(MsgJump msgJump, String connUrl, String connType, int val, String jumpParam) {

    }

    @Override
    public void onMsgJumpError(Throwable t) {

    }
}
