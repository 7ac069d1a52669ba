/*
 * Shows a paged list of notices for a channel, fetched through LikePresenter, with pull-to-refresh
 * and load-more. afterViews builds the presenter, the paging state and the adapter. onResume and
 * onRefresh request page 1 and onLoadMore requests the next page; listNoticesReturn clears the
 * shared listAll only for page 1 before appending, and the error callback rolls pageNo back.
 * Tapping a row asks the presenter whether its target can still be opened. isJumpReturn then
 * routes to a blog or book-comment detail, or shows the server's message.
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
import com.garrolin.rb.adapter.LikeAdapter;
import com.garrolin.rb.iview.LikeIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.LikePresenter;
import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so other screens can open it through ARouter, which also fills
 * channelId from the intent extras.
 */
@Route(path = "/home/like")
public class LikeActivity extends BaseMvpActivity<LikePresenter> implements LikeIView, BaseQuickAdapter.OnItemChildClickListener
        , OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aLike_Refresh)
    SmartRefreshLayout aLike_Refresh;
    @BindView(R.id.aLike_MaterialHeader)
    MaterialHeader aLike_MaterialHeader;
    int colorRefreshBg;
    int pageNo;//当前页码
    int pageSize;//每页条数
    /**
     * nextOid, bookIds and commentId hold the tapped book row's values between the isJump request
     * and isJumpReturn, which reads them for the book-comment route.
     */
    String nextOid;
    String bookIds;
    String commentId;
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    List<ListNoticesBean.DataBean.ListBean> listAll;
    @BindView(R.id.aLike_Recycle_MailList)
    RecyclerView aLike_Recycle_MailList;
    String channelId;
    LikeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    public void afterViews() {
        mPresenter = new LikePresenter(this);
        mPresenter.mView = this;
        // initData must run first, because initView reads colorRefreshBg and initAdapter hands
        // listAll to the adapter; reordering would pass a zero color and a null list.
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
        aLike_MaterialHeader.setColorSchemeColors(colorRefreshBg);
        aLike_Refresh.setOnRefreshListener(this);
        aLike_Refresh.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.aLike_Img_Back})
    public void aLike_Img_Back() {
        finish();
    }

    public void initAdapter() {
        adapter = new LikeAdapter(R.layout.item_like_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        aLike_Recycle_MailList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        aLike_Recycle_MailList.setAdapter(adapter);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /**
         * 下拉刷新
         */
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        /**
         * 上拉加载
         */
        pageNo = pageNo + 1;
        // pageNo advances before the request, and a failure steps it back in
        // listNoticesOnerrowReturn. For example, 3 returns to 2, so the next load-more asks for
        // page 3 again.
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iLike_Layout_All:
                // Only comment types "1", "3" and "4" react; any other type, or a tap on another
                // child view, does nothing. position indexes listAll directly.
                switch (listAll.get(position).getCommentType()) {
                    case "3"://再次跳转，判断是否删除
                    case "4":
                        // Types 3 and 4 pass the level code along so that isJumpReturn can route
                        // to the blog detail with it.
                        mPresenter.isJump(Integer.valueOf(listAll.get(position).getCommentId()), listAll.get(position).getCommentType(), listAll.get(position).getLevelCode());
                        break;
                    case "1"://1:书籍
                        // Saved in fields because isJumpReturn builds the book-comment route from
                        // these fields rather than from its arguments.
                        nextOid = listAll.get(position).getOid();
                        bookIds = String.valueOf(listAll.get(position).getBookId());
                        commentId = String.valueOf(listAll.get(position).getCommentId());
                        mPresenter.isJump(Integer.valueOf(listAll.get(position).getCommentId()), listAll.get(position).getCommentType());
                        break;
                }
                break;
        }
    }

    @Override
    public void listNoticesReturn(ListNoticesBean listNoticesBean) {
        // Page 1 replaces the list and later pages append. For example, a refresh with 10 rows
        // shown clears them and shows the new first 10, while page 2 adds up to 10 more after
        // them.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(listNoticesBean.getData().getList());
        // The empty-state layout shows only when no rows remain after the merge.
        if (listAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
        } else {
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whatever started the request, since this one callback serves
        // refresh, load-more and onResume.
        aLike_Refresh.finishLoadMore();
        aLike_Refresh.finishRefresh();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void listNoticesOnerrowReturn() {
        // On failure the list is left as it was, the page number goes back to the last loaded
        // page, and the spinners are stopped.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        aLike_Refresh.finishLoadMore();
        aLike_Refresh.finishRefresh();
    }

    @Override
    public void isJumpReturn(IsJumpBean isJumpBean, String mCommentType, int mCommentId, String levelCode) {
        // An isJump value of "1" means the target may be opened; any other value shows the
        // server's message as a toast.
        if (isJumpBean.getData().getIsJump().equals("1")) {
            if (TextUtils.equals(mCommentType, "3") || TextUtils.equals(mCommentType, "4")) {
                // Types 3 and 4 open the blog detail. scroll is true for any level code other than
                // "1", including null, since TextUtils.equals(null, "1") is false.
                ARouter.getInstance().build("/home/blog_detail")
                        .withString("commentId", String.valueOf(mCommentId))
                        .withString("levelCode", levelCode)
                        .withBoolean("fromNotice", true)
                        .withBoolean("scroll", !TextUtils.equals(levelCode, "1"))
                        .navigation();
            } else {
                // Any other type (here only "1") opens the book-comment detail with the fields
                // saved at tap time, sending commentId both as commentId and as topCommentId.
                ARouter.getInstance().build("/home/bookcommentdetail")
                        .withString("nextOid", nextOid)
                        .withString("bookIds", bookIds)
                        .withString("commentId", commentId)
                        .withString("topCommentId", commentId)
                        .navigation();
            }
        } else {
            ToastUtils.showShort(isJumpBean.getData().getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the screen resumes, including the first time it opens,
        // starting again from page 1.
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }
}
