/*
 * Shows a pageable list of notice channels with pull-to-refresh and load-more, and opens a detail
 * screen chosen by notice type when a row is tapped. Each load goes through
 * MailPresenter.getNoticeChannelList with the page number and page size as strings, and the
 * presenter answers through NoticeChannelListReturn or NoticeChannelListOnerrowReturn. The shared
 * pageNo decides whether a reply replaces or extends listAll, which is the same list instance the
 * adapter renders, so the adapter only needs notifyDataSetChanged. afterViews runs initData before
 * initView and initAdapter because those read the colour and the list that initData creates.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.garrolin.rb.adapter.MailAdapter;
import com.garrolin.rb.iview.MailIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.MailPresenter;
import com.garrolin.rb.service.bean.NoticeChannelListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/mail")
public class MailActivity extends BaseMvpActivity<MailPresenter> implements MailIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.aMail_MaterialHeader)
    MaterialHeader aMail_MaterialHeader;
    @BindView(R.id.aMail_Refresh)
    SmartRefreshLayout aMail_Refresh;
    @BindView(R.id.aMail_Recycle_MailList)
    RecyclerView aMail_Recycle_MailList;
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;//没有数据


    MailAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference in initAdapter; it is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing the current rows.
     */
    List<NoticeChannelListBean.DataBean.ListBean> listAll;

    int colorRefreshBg; //下拉刷新背景

    /**
     * One-based page index sent to the presenter: onRefresh and onResume set it to 1, and
     * onLoadMore raises it.
     */
    int pageNo;
    int pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail;
    }

    @Override
    public void afterViews() {
        mPresenter = new MailPresenter(this);
        // The view reference is set here so the presenter's replies reach this activity's
        // callbacks.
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
        //MaterialHeader 颜色
        aMail_MaterialHeader.setColorSchemeColors(colorRefreshBg);


        //刷新加载回调
        aMail_Refresh.setOnRefreshListener(this);
        aMail_Refresh.setOnLoadMoreListener(this);

    }

    @OnClick(R.id.aMail_Img_Back)
    public void aMail_Img_Back() {
        finish();
    }

    //初始化  适配器
    public void initAdapter() {
        // The adapter wraps listAll itself, so later clear and addAll calls on listAll appear once
        // notifyDataSetChanged runs.
        mAdapter = new MailAdapter(R.layout.item_mail_layout, listAll, this);
        mAdapter.setOnItemChildClickListener(this);

        //设置list列表
        aMail_Recycle_MailList.setLayoutManager(new LinearLayoutManager(this) {
            // The RecyclerView's own vertical scrolling is turned off, so vertical drags are left
            // to the enclosing SmartRefreshLayout for refresh and load-more.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aMail_Recycle_MailList.setAdapter(mAdapter);
    }

    //下拉刷新的回调任务
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes NoticeChannelListReturn clear the list before adding the reply.
        pageNo = 1;
        mPresenter.getNoticeChannelList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    //上拉加载的回调任务
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, and the error callback steps it back.
        pageNo++;
        mPresenter.getNoticeChannelList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iMail_Layout_All:
                // Only notice types "2" to "6" lead anywhere; any other value does nothing, and a
                // null type makes the string switch throw NullPointerException.
                switch (listAll.get(position).getNoticeType()) {
                    case "2":
                        //点赞通知
                        ARouter.getInstance().build("/home/like")
                                .withString("channelId", String.valueOf(listAll.get(position).getChannelId()))
                                .navigation();
                        break;
                    case "3":
                        //点评回复
                        ARouter.getInstance().build("/home/reply")
                                .withString("channelId", String.valueOf(listAll.get(position).getChannelId()))
                                .navigation();
                        break;
                    case "4":
                        //活动通知
                        ARouter.getInstance().build("/home/actioncenter")
                                .withString("channelId", String.valueOf(listAll.get(position).getChannelId()))
                                .navigation();
                        break;
                    // Types "5" and "6" also pass the row's icon as itemHeadUrl, which the other
                    // types do not.
                    case "5":
                        //站内信
                        ARouter.getInstance().build("/home/yymail")
                                .withString("channelId", String.valueOf(listAll.get(position).getChannelId()))
                                .withString("itemHeadUrl", String.valueOf(listAll.get(position).getIcon()))
                                .navigation();
                        break;
                    case "6":
                        //站内信
                        ARouter.getInstance().build("/home/ccmail")
                                .withString("channelId", String.valueOf(listAll.get(position).getChannelId()))
                                .withString("itemHeadUrl", String.valueOf(listAll.get(position).getIcon()))
                                .navigation();
                        break;
                }
                break;

        }
    }

    @Override
    public void NoticeChannelListReturn(NoticeChannelListBean noticeChannelListBean) {
        // A page-1 reply replaces the list and later pages append. For example, after a refresh of
        // 10 items, a load-more reply of 10 more gives 20 rows, while a load-more reply of 0
        // leaves both the list and the empty view unchanged.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(noticeChannelListBean.getData().getList());

        if (listAll.size() != 0) {
            //有数据  就隐藏noHaveDate_Layout
            noHaveDate_Layout.setVisibility(View.GONE);
        } else {
            //没有数据  就显示noHaveDate_Layout
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }

        //关闭刷新与加载的回调任务
        aMail_Refresh.finishLoadMore();
        aMail_Refresh.finishRefresh();

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void NoticeChannelListOnerrowReturn() {
        // Only a load-more page is stepped back. If page 3 fails, pageNo returns to 2 and the next
        // load-more asks for 3 again; a failed page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        //关闭刷新与加载的回调任务
        aMail_Refresh.finishLoadMore();
        aMail_Refresh.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // afterViews requests nothing, so this is also the first load, and it runs each time the
        // screen comes back. It starts again from page 1, which replaces the whole list.
        pageNo = 1;
        mPresenter.getNoticeChannelList(String.valueOf(pageNo), String.valueOf(pageSize));
    }
}
