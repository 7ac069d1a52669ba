/*
 * Lists the message channels on the /msg/home route and opens a separate screen for a tapped
 * channel, chosen by the channel's notice type. The presenter is asked for channels on every
 * onResume and on each pull-to-refresh. Its answer comes back through onChannel or onError, and
 * both first call p() on the refresh layout. initListener dereferences channelAdapter, so it
 * depends on initView having created the adapter first.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.mvp.presenter.MsgChannelPresenter;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.adapter.MsgChannelAdapter;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import java.util.List;

@Route(path = "/msg/home")
public class MsgActivity extends BasePresenterActivity<MsgChannelPresenter> implements MsgContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Stays null until initView runs.
     */
    private MsgChannelAdapter channelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_home;
    }

    /**
     * Adds nothing of its own; the first load comes from onResume.
     */
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        channelAdapter.setOnItemClickListener((adapter, view, position) -> openChannel(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout -> refreshChannels(refreshLayout));
    }

    @Override
    protected void initView() {
        channelAdapter = new MsgChannelAdapter(this);
        // A vertical layout that is not reversed, so position 0 is drawn at the top.
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(channelAdapter);
    }

    /**
     * 打开消息频道
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void openChannel (BaseQuickAdapter adapter, View view, int position) {
        MsgChannel channel = channelAdapter.getItem(position);
        switch (channel.getNoticeType()) {
            case "3":
                ARouter.getInstance().build("/msg/comment")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
            case "2":
                ARouter.getInstance().build("/msg/like")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
            case "4":
                ARouter.getInstance().build("/msg/action")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
            case "6":
                ARouter.getInstance().build("/msg/cc")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
            case "5":
                ARouter.getInstance().build("/msg/yy")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
            // MsgBagActivity declares no fields for these extras and always requests its own fixed
            // type 9.
            case "9":
                ARouter.getInstance().build("/msg/bag")
                        .withInt("channelId", channel.getChannelId())
                        .withString("channelName", channel.getChannelName())
                        .navigation();
                break;
        }
    }

    /**
     * 刷新频道
     *
     * @param refreshLayout refreshLayout
     */
    private void refreshChannels (RefreshLayout refreshLayout) {
        getPresenter().getChannels();
    }
    
    @Override
    public void onChannel(List<MsgChannel> msgChannels) {
        mFreshView.p();
        channelAdapter.m1(msgChannels);
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.p();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getChannels();
    }
}
