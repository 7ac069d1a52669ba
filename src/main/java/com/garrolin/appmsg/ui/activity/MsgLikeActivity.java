/*
 * Shows one channel's like notifications as a paged list and opens the matching detail screen when
 * an entry is tapped. initView builds the adapter and layout, initListener attaches the click,
 * refresh and load-more handlers to it, and initData asks the presenter for the current page.
 * Results come back through onList and onListError, and jump lookups through onMsgJump and
 * onMsgJumpError. The page counter is shared by all loads: refresh resets it, load-more increments
 * it, and an empty later page decrements it again.
 */
package com.garrolin.appmsg.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.mvp.presenter.MsgListPresenter;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.adapter.MsgLikeAdapter;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path and fills channelId from the int extra of that name.
 */
@Route(path = "/msg/like")
public class MsgLikeActivity extends BasePresenterActivity<MsgListPresenter> implements MsgListContract.IView {

    @Autowired(name = "channelId")
    int channelId;

    private MsgLikeAdapter adapter;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_like;
    }

    /**
     * onList treats the reply as a first page only if page equals 1 at this point.
     */
    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadList(channelId, page);
    }

    /**
     * Uses adapter, so it needs initView to have run already; a null adapter would make these
     * calls throw.
     */
    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(this::onItemClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * A vertical LinearLayoutManager with reverseLayout false, so page 1 sits at the top and
     * appended pages follow beneath it.
     */
    @Override
    protected void initView() {
        adapter = new MsgLikeAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    /**
     * On page 1 the items go to m1, and on later pages they go to addData. The batch size decides
     * whether load-more continues.
     */
    @Override
    public void onList(List<MsgItem> msgItems) {
        stateView.hideLoading();
        mFreshView.finishRefresh();
        // fewer than 15 items means the last page was reached
        if (page == 1) {
            // Even when empty, page 1 sends an empty list to m1 before ending load-more and
            // showing the empty view.
            if (msgItems.isEmpty()) {
                adapter.m1(new ArrayList<>());
                adapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.m1(msgItems);
                // Example: 15 items keep load-more open through loadMoreComplete; 4 items stop it
                // with loadMoreEnd.
                if (msgItems.size() < 15) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        } else {
            if (msgItems.isEmpty()) {
                // Example: an empty page 2 sets page back to 1, so page names the last page that
                // returned data.
                page--;
                adapter.loadMoreEnd();
            } else {
                adapter.addData(msgItems);
                if (msgItems.size() < 15) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        }
    }

    /**
     * With an empty adapter the error view is shown; once data exists, only load-more is ended.
     * This path does not touch page.
     */
    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        if (adapter.getData().isEmpty()) stateView.showError(throwable);
        else adapter.loadMoreEnd();
    }

    /**
     * Here channelId is the String parameter, which shadows the int field, and the route depends
     * on it alone.
     */
    @Override
    public void onMsgJump(MsgJump msgJump, String levelId, String commentId, int commentType, String channelId) {
        // Hides the loading state started in onItemClick, whichever branch follows.
        hideLoading();
       if (msgJump.canJump()) {
            // "1" or "2" leads to the blog detail and "3" to the collection detail. Other values
            // do nothing even when canJump is true.
            if (TextUtils.equals(channelId, "1") || TextUtils.equals(channelId, "2"))
                ARouter.getInstance().build("/community/blog/detail")
                        .withBoolean("scroll", true)
                        .withString("commentId", String.valueOf(commentType))
                        .withString("levelCode", levelId)
                        .withBoolean("fromNotice", true)
                        .navigation();
            else if (TextUtils.equals(channelId, "3"))
                ARouter.getInstance().build("/community/collection/detail")
                        .withInt("level_id", commentType)
                        .withString("levelCode", levelId)
                        .withBoolean("fromNotice", true)
                        .withBoolean("scroll", true)
                        .navigation();
        } else {
            // A refused jump shows the response message as a toast.
            ToastUtils.showShort(msgJump.getMsg());
        }
    }

    @Override
    public void onMsgJumpError(Throwable throwable) {
        hideLoading();
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * Uses the field adapter to fetch the tapped item and sends its comment id, level code,
     * comment type and reply type to the presenter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgItem item = this.adapter.getItem(position);
        showLoading();
        getPresenter().getMsgJump(item.getCommentId(), item.getLevelCode(), item.getCommentType(), item.getReplyType());
    }

    /**
     * Setting page to 1 first makes onList replace the list rather than add to it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadList(channelId, page);
    }

    /**
     * Incrementing before the request makes onList append. Example: after page 2, the next
     * load-more asks for page 3.
     */
    private void onLoadMore() {
        page++;
        getPresenter().loadList(channelId, page);
    }
}
