/*
 * Pages through messages of bag type 9 on the /msg/bag route, and opens a bonus screen for a
 * tapped item whose jump parameter carries a bagId. Paging uses the inherited page counter.
 * initData loads the current page, pull-to-refresh asks for the next one, and an event bus message
 * with code 67 resets to page 1 and reloads. When a later page comes back empty or fails, onList
 * or onListError roll the counter back, so the next pull asks for that same page again.
 */
package com.garrolin.appmsg.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.mvp.presenter.MsgBagPresenter;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.appmsg.ui.adapter.MsgBagAdapter;
import com.garrolin.appmsg.ui.contract.MsgBagContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.util.event.EventMessage;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/msg/bag")
public class MsgBagActivity extends BasePresenterActivity<MsgBagPresenter> implements MsgBagContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    private MsgBagAdapter bagAdapter;
    // 消息类型
    private int bagType = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bag;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses page at its inherited starting value. onList treats page 1 as the first page and
        // replaces the list's contents for it.
        getPresenter().getList(bagType, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bagAdapter.setOnItemClickListener((adapter, view, position) -> openBag(adapter, view, position));

        mFreshView.setOnRefreshListener(refreshLayout -> loadNextBagPage(refreshLayout));
    }

    @Override
    protected void initView() {
        bagAdapter = new MsgBagAdapter(this);
        // reverseLayout is true, so position 0 sits at the bottom and each appended page is drawn
        // above it, at the top where the pull gesture happens.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(bagAdapter);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // Resets to the first page so that onList's page == 1 branch replaces the list rather than
        // appending to it.
        if (eventMessage.getCode() == 67) {
            page = 1;
            getPresenter().getList(bagType, page);
        }
    }

    /**
     * 打开奖励页
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void openBag (BaseQuickAdapter adapter, View view, int position) {
        MsgBag bag = bagAdapter.getItem(position);
        try {
            if (bag != null && !TextUtils.isEmpty(bag.getJumpParam())) {
                String bagId = new JSONObject(bag.getJumpParam()).getString("bagId");
                if (!TextUtils.isEmpty(bagId)) {
                    ARouter.getInstance().build("/wife/bonus").withString("bag_id", bagId).navigation();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 刷新列表
     *
     * @param refreshLayout refreshLayout
     */
    private void loadNextBagPage (RefreshLayout refreshLayout) {
        // Increments before the request; onList and onListError undo the step when the page is
        // empty or fails.
        page++;
        getPresenter().getList(bagType, page);
    }

    @Override
    public void onList(List<MsgBag> msgList) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (page == 1) {
            if (msgList.isEmpty()) {
                bagAdapter.m1(new ArrayList<>());
                bagAdapter.K1();
                stateView.showEmpty();
            } else {
                bagAdapter.m1(msgList);
            }
        } else {
            if (msgList.isEmpty()) {
                page --;
            } else {
                bagAdapter.o(msgList);
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        if (page > 1) {
            page--;
        }
        if (bagAdapter.K().isEmpty()) {
            stateView.showError(e);
        } else {
            bagAdapter.K1();
        }
    }
}
