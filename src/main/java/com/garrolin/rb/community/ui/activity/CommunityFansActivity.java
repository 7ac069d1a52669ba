/*
 * Shows a paged list of the users who follow the user cmUserId, and lets the viewer follow or
 * unfollow each one. initView builds the list and the title, initListener wires row clicks,
 * load-more, retry and pull-to-refresh, and initData asks the presenter for the first page. The
 * presenter answers through onResult or onError for pages, and through the follow callbacks for
 * follow changes. All page requests share the mPage counter, which every path either resets to 1
 * or steps forward, and steps back when a later page comes back empty or fails. cmUserId must
 * already be set before initView and initData run.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.adapter.CommunityFansAdapter;
import com.garrolin.rb.community.ui.contract.CommunityFansContract;
import com.garrolin.rb.community.ui.presenter.CommunityFansPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.ui.widgets.BarView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Opened through this route, and the injector fills cmUserId from the intent.
 */
@Route(path = "/home/community_fans")
public class CommunityFansActivity extends BasePresenterActivity<CommunityFansPresenter> implements CommunityFansContract.IView, CancelAdapt {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.view_state)
    StateView viewState;

    private CommunityFansAdapter mAdapter;
    /**
     * Id of the user whose fans are listed. It is package-private so the injector can write it.
     */
    int cmUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_fans;
    }

    @Override
    protected void initView() {
        // Compares the ids as strings: with cmUserId 42 and a current user id of "42", the "my
        // fans" title is used, and any other id gives the "their fans" title.
        barView.setTitle(TextUtils.equals(String.valueOf(cmUserId), UserManager.getInstance().getUserId()) ? "我的粉丝" : "TA的粉丝");
        mAdapter = new CommunityFansAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // Turning off the change animation lets the notifyItemChanged calls in onFollowSucc and
        // onRemoveFollow redraw the row at once, with no cross-fade.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserPage item = mAdapter.getItem(position);
            // Only the follow button reacts, and only when the row still has an item.
            if (view.getId() == R.id.view_follow && item != null) {
                // Unfollowing needs confirmation first. The position goes with the request so the
                // callback can update that row.
                if (item.isFollow()) {
                    DialogHelper.showBottom(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            getPresenter().removeFollow(item.getCmUserId(), position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                } else {
                    // A banned user can't be followed, so the user gets a toast and no request is
                    // sent.
                    if (item.isBan()) {
                        ToastUtils.showShort("用户已注销，无法关注");
                        return;
                    }
                    getPresenter().follow(item.getCmUserId(), position);
                }

            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The page moves forward before the request is sent. onResult and onError move it back
            // if that page is empty or fails.
            mPage++;
            getPresenter().getFans(mPage, cmUserId);
        }, rvList);
        viewState.setOnStateListener(() -> {
            // Retrying from the error or empty state starts over at page 1, so onResult replaces
            // the list.
            mPage = 1;
            getPresenter().getFans(mPage, cmUserId);
        });
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPresenter().getFans(mPage, cmUserId);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, using mPage as it stands.
        getPresenter().getFans(mPage, cmUserId);
    }

    @Override
    public void onResult(List<UserPage> list) {
        // showContent runs first so a good response clears any error state. An empty first page
        // then switches to the empty view.
        viewState.showContent();
        mFreshView.finishRefresh();
        if (mPage == 1) {
            if (list.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd();
                viewState.showEmpty();
            } else {
                mAdapter.setNewData(list);
                // a page shorter than 15 items means there is nothing more to load
                if (list.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // mPage goes back so it points at the last page that held data.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(list);
                if (list.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A first-page failure shows the error state, whose retry reloads page 1. A later-page
        // failure steps the page back and marks load-more failed, so it can be asked for again.
        if (mPage == 1) {
            viewState.showError(e);
        } else {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onFollowError(String errMsg) {
        ToastUtils.showShort(errMsg);

    }

    @Override
    public void onRemoveFollowError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onFollowSucc(int pos) {
        // The position came from an earlier click. A refresh in between may have shortened the
        // list, so out-of-range positions are ignored.
        if (pos >= 0 && pos < mAdapter.getData().size()) {
            UserPage item = mAdapter.getItem(pos);
            // Marks the row as followed and redraws only that row.
            item.setIsAtt("1");
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onRemoveFollow(int pos) {
        if (pos >= 0 && pos < mAdapter.getData().size()) {
            UserPage item = mAdapter.getItem(pos);
            // Marks the row as not followed and redraws only that row.
            item.setIsAtt("0");
            mAdapter.notifyItemChanged(pos);
        }
    }
}
