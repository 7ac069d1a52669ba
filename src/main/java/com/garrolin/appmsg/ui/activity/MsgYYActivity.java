/*
 * Shows one channel's messages in a bottom-up list titled with the channel name, and opens an
 * item's target through JumpManager when its content area is tapped. initView creates the adapter,
 * registers the clickable child view and sets the bar title. initListener then attaches the
 * child-click and refresh handlers, and initData requests the first page. Paging runs only through
 * pull-to-refresh, which raises the page counter. onList appends the result, or steps the counter
 * back when the page is empty. No load-more listener is attached.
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
import com.garrolin.appmsg.ui.adapter.MsgYYAdapter;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/msg/yy")
public class MsgYYActivity extends BasePresenterActivity<MsgListPresenter> implements MsgListContract.IView {

    @Autowired(name = "channelId")
    int channelId;

    /**
     * Shown as the bar title in initView; it is null if the extra was absent.
     */
    @Autowired(name = "channelName")
    String channelName;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    private MsgYYAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_yy;
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadList(channelId, page);
    }

    /**
     * Only child clicks and refresh are wired here, so scrolling never triggers a load by itself.
     */
    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initView() {
        adapter = new MsgYYAdapter(this);
        // reverseLayout is true, so items stack from the bottom: the first item sits lowest and
        // appended pages appear above it.
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rvList.setAdapter(adapter);
        // Registering ll_content is what lets onItemChildClick receive taps on that view.
        adapter.addChildClickViewIds(R.id.ll_content);
        barView.setTitle(channelName);
    }

    @Override
    public void onList(List<MsgItem> msgItems) {
        stateView.hideLoading();
        mFreshView.finishRefresh();
        // A non-empty page leaves the load-more state untouched, because paging here runs through
        // refresh.
        if (page == 1) {
            if (msgItems.isEmpty()) {
                adapter.m1(new ArrayList<>());
                adapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.m1(msgItems);
            }
        } else {
            if (msgItems.isEmpty()) {
                // Example: if page 3 returns nothing, page goes back to 2, so the next pull asks
                // for 3 again.
                page--;
            } else {
                adapter.addData(msgItems);
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // Step back so the next pull asks for the failed page again.
        page--;
        if (adapter.getData().isEmpty()) stateView.showError(throwable);
        else adapter.loadMoreEnd();
    }

    /**
     * Left empty, because taps in this screen go straight to JumpManager and do not ask the
     * presenter for jump data.
     */
    @Override
    public void onMsgJump(MsgJump msgJump, String levelId, String commentId, int commentType, String channelId) {

    }

    @Override
    public void onMsgJumpError(Throwable throwable) {

    }

    /**
     * Reacts only to ll_content taps. Items whose jump parameter is null or empty are ignored, and
     * the rest pass their connection type, parameter, URL and a fixed label twice to JumpManager.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_content) {
            MsgItem item = this.adapter.getItem(position);
            if (!TextUtils.isEmpty(item.getJumpParam()))
                JumpManager.getInstance().jump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "YY殿", "YY殿");
        }
    }

    // the list is reversed, so pulling down loads the next (older) page
    private void onRefresh(RefreshLayout refreshLayout) {
        // Example: with page 1 shown, a pull requests page 2.
        page++;
        getPresenter().loadList(channelId, page);
    }

}
