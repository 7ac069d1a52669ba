/*
 * Shows the items a user follows, either books or tags depending on isBook, as a paged list. Pages
 * are fetched through the presenter for the injected userId and rendered in onResult.
 * Pull-to-refresh and the state view's retry reload page 1, while load-more advances mPage and
 * steps it back when a page comes back empty or fails. The follow button sends a follow or
 * unfollow request, and nLikeIds blocks repeat taps on the same item until onFollowSucc or
 * onFollowError clears it. Tapping a row opens a book detail or a tag detail page.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.community.ui.adapter.FollowTagAdapter;
import com.garrolin.rb.community.ui.contract.CircleFollowContract;
import com.garrolin.rb.community.ui.presenter.CircleFollowPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/community_follow_circle")
public class CircleFollowFragment extends BasePresenterFragment<CircleFollowPresenter> implements CircleFollowContract.IView {
    /**
     * Set from the "user_id" route argument before the listeners and initData use it for every
     * page request.
     */
    @Autowired(name = "user_id")
    int userId;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    FollowTagAdapter mAdapter;
    /**
     * Ids of items, as strings, whose follow or unfollow request is still in flight. An id is
     * added before the request and removed in both result callbacks.
     */
    List<String> nLikeIds=new ArrayList<>();

    @Override
    protected void initView() {
        mAdapter = new FollowTagAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A refresh always restarts at page 1, so onResult replaces the list instead of appending.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPresenter().getFollows(userId, mPage);
        });
        // Load-more asks for the next page; onResult or onError steps mPage back if that page
        // brings nothing.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getFollows(userId, mPage);
        }, rvList);
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPresenter().getFollows(userId, mPage);
        });
        // Only the follow button reacts, and only when no request for that item's id is pending,
        // so quick double taps send one request.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TagCircle item=mAdapter.getItem(position);
            if (view.getId()==R.id.view_follow &&
                    !nLikeIds.contains(String.valueOf(item.getCircleId()))){
                // An item already followed asks for confirmation in a bottom dialog before
                // unfollowing; an unfollowed item is followed at once.
                if (item.isFollow()){
                    DialogHelper.showBottom(getActivity(),new CommonBottomDialog(getActivity(), "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // The id is marked pending only on confirm, so cancelling leaves the
                            // button usable.
                            nLikeIds.add(String.valueOf(item.getCircleId()));
                            getPresenter().removeFollow(mAdapter.getItem(position).getCircleId(),position,item.isBook());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }else{
                    nLikeIds.add(String.valueOf(item.getCircleId()));
                    getPresenter().follow(mAdapter.getItem(position).getCircleId(),position,item.isBook());
                }
            }
        });
        // Retry from the error or empty view reloads from page 1.
        stateView.setOnStateListener(() -> {
            mPage = 1;
            getPresenter().getFollows(userId, mPage);
        });
        // Books open the book detail page with the id as "bookIds"; other items open the tag
        // detail page with the id as "tagId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagCircle item=mAdapter.getItem(position);
            if (item.isBook()){
                ARouter.getInstance()
                        .build("/home/bookdetail")
                        .withString("source_page","书圈详情书籍")
                        .withString("bookIds",String.valueOf(item.getCircleId()))
                        .navigation();
            }else{
                ARouter.getInstance()
                        .build("/home/tag_detail")
                        .withString("tagId",String.valueOf(item.getCircleId()))
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses whatever mPage holds at this point, which the listeners above reset
        // to 1 on refresh or retry.
        getPresenter().getFollows(userId, mPage);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResult(List<TagCircle> data) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (mPage == 1) {
            // An empty first page clears the list, ends load-more and shows the empty view.
            if (data.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(data);
                if (data.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page steps mPage back so it still points at the last page that
                // had data. For example, a request for page 4 returning nothing leaves mPage at 3.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data);
                if (data.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mFreshView.finishRefresh();
        // The full error view shows only when nothing is listed. Otherwise the list stays; a failed
        // later page is stepped back and can be asked for again.
        if (mAdapter.getData().isEmpty()){
            stateView.showError(throwable);
        }else if (mPage > 1){
            mPage--;
            mAdapter.loadMoreFail();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFollowSucc(int position, boolean follow, int circleId) {
        nLikeIds.remove(String.valueOf(circleId));
        // The position was captured when the button was tapped; a list that has shrunk since then
        // makes it invalid, so the row update is skipped.
        if (position<0 || position>=mAdapter.getData().size()){
            return;
        }
        if (follow){
            mAdapter.getItem(position).setAttStatus("2");
            mAdapter.notifyItemChanged(position);
        }else{
            mAdapter.getItem(position).setAttStatus("1");
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFollowError(String errMsg, int circleId) {
        nLikeIds.remove(String.valueOf(circleId));
        ToastUtils.showShort(errMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_follow;
    }
}
