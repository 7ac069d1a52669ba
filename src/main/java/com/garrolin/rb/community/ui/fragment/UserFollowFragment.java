/*
 * Shows a user's follow list with pull-to-refresh and load-more, and lets each row be followed or
 * unfollowed. Paging matches the blog list: mPage starts at 1, refresh and retry reset it,
 * load-more raises it first, and onResult or onError step it back on an empty or failed later
 * page. A follow tap sends its request at once unless the user is banned, while an unfollow waits
 * for a confirmation dialog. nLikeIds holds a row's cmUserId while its request is pending, so
 * repeat taps are ignored until a success or error callback removes it.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.adapter.CommunityFansAdapter;
import com.garrolin.rb.community.ui.contract.UserFollowContract;
import com.garrolin.rb.community.ui.presenter.UserFollowPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/community_follow_user")
public class UserFollowFragment extends BasePresenterFragment<UserFollowPresenter> implements UserFollowContract.IView{
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    /**
     * Filled from the "user_id" argument, a different key from the blog list's "userId", and
     * passed to every getFollows call.
     */
    @Autowired(name = "user_id")
    int userId;

    private int mPage = 1;
    private CommunityFansAdapter mAdapter;
    /**
     * cmUserId values as strings with a follow or unfollow in flight; the four follow callbacks
     * remove the likeId they receive.
     */
    List<String> nLikeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected void initView() {
        mAdapter = new CommunityFansAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Refresh restarts at page 1, and both onResult and onError call finishRefresh to stop the
        // indicator.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPresenter().getFollows(mPage, userId);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserPage item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.view_follow:
                    // A pending request for this user ends the tap here.
                    if (nLikeIds.contains(String.valueOf(item.getCmUserId()))) return;
                    if (mAdapter.getItem(position).isFollow()) {
                        DialogHelper.showBottom(getActivity(), new CommonBottomDialog(getActivity(), "确定不再关注了吗", "不再关注", "取消",
                                new BaseBottomDialog.OnCommonListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The user is marked pending only on confirm, so
                                        // cancelling leaves the row tappable.
                                        nLikeIds.add(String.valueOf(item.getCmUserId()));
                                        getPresenter().removeFollow(item.getCmUserId(), position);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }));
                    } else {
                        // A banned user gets a toast and no request, and is never marked pending.
                        if (item.isBan()) {
                            ToastUtils.showShort("用户已注销，无法关注");
                            return ;
                        }
                        nLikeIds.add(String.valueOf(item.getCmUserId()));
                        getPresenter().follow(mAdapter.getItem(position).getCmUserId(), position);
                    }
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getFollows(mPage, userId);
        }, rvList);
        stateView.setOnStateListener(() -> {
            mPage = 1;
            getPresenter().getFollows(mPage, userId);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getFollows(mPage, userId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResult(List<UserPage> userPages) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // Same 15-row rule as the blog list: fewer rows ends load-more, a full page lets the next
        // scroll ask for mPage + 1.
        if (mPage == 1) {
            if (userPages.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(userPages);
                if (userPages.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (userPages.isEmpty()) {
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(userPages);
                if (userPages.size() < 15) {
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
        // An empty list shows the error view whatever the page. A failed later page rolls mPage
        // back and marks load-more failed. A failed page-1 refresh with rows still shown keeps
        // those rows and ends load-more.
        if (mAdapter.getData().isEmpty()) {
            stateView.showError(e);
        } else if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRemoveFollow(int position, String likeId) {
        nLikeIds.remove(likeId);
        if (position < 0 || position >= mAdapter.getData().size()) return;
        mAdapter.getItem(position).setIsAtt("0");
        // The position is used as the adapter position as is, with no header offset added.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRemoveFollowError(String errMsg, String likeId) {
        nLikeIds.remove(likeId);
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onFollowSucc(int position, String likeId) {
        nLikeIds.remove(likeId);
        if (position < 0 || position >= mAdapter.getData().size()) return;
        mAdapter.getItem(position).setIsAtt("1");
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFollowError(String errMsg, String likeId) {
        nLikeIds.remove(likeId);
        ToastUtils.showShort(errMsg);
    }

    /**
     * Confirm listener for one row's unfollow dialog. On confirm it marks the user pending and
     * asks the presenter to remove the follow at the stored position.
     */
    static class UnfollowConfirmListener implements BaseBottomDialog.OnCommonListener{
        final  UserFollowFragment fragment;

        final  UserPage item;

        final  int position;

        UnfollowConfirmListener(UserFollowFragment fragment, UserPage item, int position) {
            this.fragment=fragment;
            this.item=item;
            this.position=position;
        }

        @Override
        public void onConfirm() {
            fragment.nLikeIds.add(String.valueOf(item.getCmUserId()));
            fragment.getPresenter().removeFollow(item.getCmUserId(), position);
        }

        @Override
        public void onCancel() {

        }
    }
}
