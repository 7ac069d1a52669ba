/*
 * Shows a paged list of notices for one channel, fetched by ReplyPresenter.listNotices with pageNo
 * and pageSize, and opens the comment a tapped notice refers to. onResume and pull-to-refresh load
 * page 1, load-more moves to the next page, listNoticesReturn replaces or extends listAll, and the
 * error callback steps the page back. A tap calls isJump, and isJumpReturn then either navigates
 * through ARouter or shows the returned message. For type "1" notices the tap also stores ids in
 * fields that isJumpReturn later reads.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ReplyAdapter;
import com.garrolin.rb.iview.ReplyIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.ReplyPresenter;
import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复界面
 */
@Route(path = "/home/reply")
public class ReplyActivity extends BaseMvpActivity<ReplyPresenter> implements ReplyIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aReply_Refresh)
    SmartRefreshLayout aReply_Refresh;
    @BindView(R.id.aReply_MaterialHeader)
    MaterialHeader aReply_MaterialHeader;
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;
    @BindView(R.id.aReply_Recycle_MailList)
    RecyclerView aReply_Recycle_MailList;
    ReplyAdapter adapter;
    /**
     * The list handed to the adapter in initAdapter. listNoticesReturn mutates it and then calls
     * notifyDataSetChanged to redraw.
     */
    List<ListNoticesBean.DataBean.ListBean> listAll;
    /**
     * One-based. onResume and onRefresh reset it to 1, onLoadMore increments it, and the error
     * callback decrements it but never below 1.
     */
    int pageNo;//页码
    int pageSize;//条数
    int colorRefreshBg;
    String channelId;//渠道ID
    /**
     * nextOid, bookIds, commentId and topCommentId are assigned only for type "1" taps and read
     * only in isJumpReturn's book-comment branch. They keep the values of the last type "1" item
     * tapped.
     */
    String nextOid;//oid
    String bookIds;//bid
    String commentId;//适用于书吧评论
    String topCommentId;//topCommentId
    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    public void afterViews() {
        mPresenter = new ReplyPresenter(this);
        mPresenter.mView = this;
        // initData must run first, because initView reads colorRefreshBg and initAdapter passes
        // listAll to the adapter.
        initData();
        initView();
        initAdapter();
    }

    private void initData() {
        //初始化数据
        listAll = new ArrayList<>();
        //刷新背景
        colorRefreshBg = Color.parseColor("#EB6EA5");
        // Page numbers and sizes are sent as strings. For example, the third page requests "3"
        // with size "10".
        pageNo = 1;
        pageSize = 10;

    }

    private void initView() {
        aReply_MaterialHeader.setColorSchemeColors(colorRefreshBg);
        aReply_Refresh.setOnRefreshListener(this);
        aReply_Refresh.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.aReply_Img_Back)
    public void aMail_Img_Back() {
        finish();
    }

    public void initAdapter() {
        adapter = new ReplyAdapter(R.layout.item_reply_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its items on its own.
        aReply_Recycle_MailList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aReply_Recycle_MailList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, which makes listNoticesReturn clear the list before
        // adding results.
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If pageNo goes from 2 to 3 and the request
        // fails, listNoticesOnerrowReturn restores it to 2.
        pageNo++;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the item's iReply_Layout_All child are handled. Other child clicks are
        // ignored.
        if (view.getId() == R.id.iReply_Layout_All) {//默认是点击条目都有反应
            String commentType = listAll.get(position).getCommentType();
            // A String switch throws NullPointerException on a null commentType. Types other than
            // "1", "3" and "4" do nothing.
            switch (commentType) {
                case "1":
                    //点击单个条目后请求接口，根据返回结果判断是否跳转

                    nextOid = listAll.get(position).getOid();
                    bookIds = String.valueOf(listAll.get(position).getBookId());
                    commentId = String.valueOf(listAll.get(position).getCommentId());
                    topCommentId = String.valueOf((listAll.get(position).getTopCommentId()));
                    // Type "1" asks about the comment's own id. Types "3" and "4" use the top
                    // comment id and also pass the level code.
                    mPresenter.isJump(Integer.valueOf(listAll.get(position).getCommentId()), listAll.get(position).getCommentType());
                    break;
                case "3":
                case "4":
                    mPresenter.isJump(Integer.valueOf(listAll.get(position).getTopCommentId()), listAll.get(position).getCommentType(), listAll.get(position).getLevelCode());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void listNoticesReturn(ListNoticesBean bean) {
        // Page 1 replaces the list, and later pages append to it. A refresh after loading pages 1
        // and 2 (20 items) first empties the list, then adds the new first 10.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(bean.getData().getList());
        // The empty-data layout is shown only when no items are present after merging.
        if (listAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
        } else {
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made because this one callback serves refresh, load-more and
        // onResume loads alike.
        aReply_Refresh.finishLoadMore();
        aReply_Refresh.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void listNoticesOnerrowReturn() {
        if (pageNo > 1) {
            pageNo--;
        }
        aReply_Refresh.finishLoadMore();
        aReply_Refresh.finishRefresh();
    }

    @Override
    public void isJumpReturn(IsJumpBean bean, String noticesType, int oid, String isReply) {
        // Any value other than "0" navigates, and "0" shows the server message instead. A null
        // isJump would throw here.
        String isJump = bean.getData().getIsJump();
        if (!isJump.equals("0")) {
            // For types "3" and "4", the blog detail route receives oid as commentId and isReply
            // as levelCode. Every other type uses the ids stored when the type "1" item was
            // tapped.
            if (TextUtils.equals(noticesType, "3") || TextUtils.equals(noticesType, "4")) {
                ARouter.getInstance().build("/home/blog_detail")
                        .withBoolean("scroll", true)
                        .withString("commentId", String.valueOf(oid))
                        .withString("levelCode", isReply)
                        .withBoolean("fromNotice", true)
                        .navigation();
            } else {
                ARouter.getInstance().build("/home/bookcommentdetail")
                        .withString("nextOid", nextOid)
                        .withString("bookIds", bookIds)
                        .withString("commentId", commentId)
                        .withString("topCommentId", topCommentId)
                        .navigation();
            }
        } else {
            ToastUtils.showShort(bean.getData().getMsg());
        }
    }

    /*
     * 返回这个界面时，列表从第一页重新加载
     * */

    @Override
    protected void onResume() {
        super.onResume();
        // This is the page-1 load that first fills the list, because afterViews requests nothing.
        // Returning to the screen reloads from page 1 and discards pages fetched earlier.
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }
}
