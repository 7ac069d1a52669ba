/*
 * Runs a tag circle screen: a collapsing header with circle details over a blurred cover image,
 * and a paged list of posts with sorting, likes, comments, shares, delete, report and follow. Taps
 * and refreshes call CirclePresenter, and the presenter answers through the CircleContract.IView
 * callbacks below, which update the adapter's items in place. The page counter mPage is shared:
 * refresh, sort and event code 16 reset it to 1, and load-more raises it before asking. Empty or
 * failed extra pages step it back. Event bus codes 16, 23 and 24 reload the list, copy a post's
 * counters, or drop a post.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.SortView;
import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.component.dialog.ShareBlogDialog;
import com.garrolin.rb.community.component.header.CircleBarHeader;
import com.garrolin.rb.community.component.header.CircleDetailHeader;
import com.garrolin.rb.community.component.header.CircleFooter;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.manager.PublishManager;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.adapter.BlogAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.BlogDecoration;
import com.garrolin.rb.community.ui.contract.CircleContract;
import com.garrolin.rb.community.ui.presenter.CirclePresenter;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @Description 标签圈子
 */
@Route(path = "/home/tag_circle")
public class CircleActivity extends BasePresenterActivity<CirclePresenter> implements CircleContract.IView, OnFollowClickListener, CancelAdapt {
    // 列表
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    // 顶部
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.viewDetail)
    CircleDetailHeader viewDetail;
    @BindView(R.id.viewBar)
    CircleBarHeader viewBar;
    @BindView(R.id.viewSort)
    SortView viewSort;
    /**
     * Circle key sent with every getCircle and getBlog call; filled from the "bookId" intent
     * extra, and null if that extra is absent.
     */
    String bookId;
    BlogAdapter mAdapter;
    // 底部
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Latest circle detail from onResult; while it is still null, the add button and follow taps
     * do nothing.
     */
    private CircleDetail mDetail;
    /**
     * Empty-state footer, attached only when the first page comes back with no posts; the next
     * list result removes it again.
     */
    private CircleFooter mFooter;
    /**
     * Sort flag sent with every getBlog call; it starts true and is replaced whenever the sort
     * view reports a choice.
     */
    private boolean sortHot = true;
    /**
     * True while a follow or unfollow request is pending; onListenClick ignores taps meanwhile,
     * and each of the four follow result callbacks clears it.
     */
    private boolean isFollowing;
    /**
     * Post ids, as strings, with a like or unlike request pending; a post whose id is here ignores
     * further like taps until onLikeBlogSucc or onLikeError removes the id the presenter passes
     * back.
     */
    private List<String> mLikeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_circle;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void findView() {
        super.findView();
        // Gives a transparent status bar with light icons, so the header image shows behind it;
        // reset() starts from default bar settings before these are applied.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
    }

    @Override
    protected void initView() {
        mFooter = new CircleFooter(this);
        mAdapter = new BlogAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // A zero change duration makes the notifyItemChanged calls after likes, shares and synced
        // counters redraw the row without the change animation.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // verticalOffset is 0 with the bar fully expanded and grows negative as it collapses;
            // the compact bar shows only at exactly -100 dp, e.g. if dp2px(100) is 300 then -300
            // shows it and -299 hides it.
            if (verticalOffset + SizeUtils.dp2px(100) == 0) {
                viewBar.setVisibility(View.VISIBLE);
            } else {
                viewBar.setVisibility(View.GONE);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            if (blog != null) {
                ARouter.getInstance().build("/home/blog_detail").withInt("postId", blog.getPostId()).navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request; onListResult steps it back on an empty page
            // and onListError on a failure, so the next load-more retries the same page.
            mPage++;
            getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
        }, rvList);
        viewSort.setOnViewSortClickListener(hot -> {
            // A new sort order drops the paging position and reloads from page 1.
            sortHot = hot;
            mPage = 1;
            getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, true);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_like:
                    // Guards against repeat taps: a second tap on a post whose like request is
                    // still pending falls through without sending anything.
                    if (!mLikeIds.contains(String.valueOf(blog.getPostId()))) {
                        mLikeIds.add(String.valueOf(blog.getPostId()));
                        // The post's current thumb state picks the request: an already liked post
                        // sends an unlike, otherwise the thumb dialog is shown and a like is sent;
                        // the position lets onLikeBlogSucc update the same row.
                        if (blog.isThumb()) {
                            getPresenter().dislikeBlog(mAdapter.getItem(position).getPostId(), position);
                        } else {
                            DialogHelper.showThumb(this);
                            getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
                        }
                    }
                    break;
                case R.id.tv_comment:
                    // Opens the same detail screen as an item tap, with scroll set to true.
                    ARouter.getInstance().build("/home/blog_detail").withInt("postId", blog.getPostId()).withBoolean("scroll", true).navigation();
                    break;
                case R.id.tv_share:
                    DialogHelper.showBottom(this, new ShareBlogDialog(this, mAdapter.getItem(position), this, new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // The share is reported 2 s after confirmation, for the post tapped
                            // when the dialog opened.
                            rvList.postDelayed(() -> getPresenter().share(String.valueOf(blog.getPostId()), position), 2000);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }));
                    break;
            }
        });
        mFreshView.setOnRefreshListener(layout -> {
            // Pull-to-refresh goes back to page 1 and reloads both the circle detail and the
            // posts; onResult, onListResult and both error callbacks end the refresh spinner.
            mPage = 1;
            getPresenter().getCircle(bookId);
            getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
        });
        // Delete forwards the post id and itemId to the presenter; report opens a ReportDialog and
        // sends whatever text it returns.
        mAdapter.setOnOptionClickListener(((isSelf, postId, itemId, content) ->
                DialogHelper.showPosition(this, new BlogListOptionDialog(this, postId, content, isSelf, new BlogListOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete(int postId) {
                        getPresenter().deleteBlog(postId, itemId);
                    }

                    @Override
                    public void onReport(int postId) {
                        DialogHelper.showBottom(CircleActivity.this, new ReportDialog(CircleActivity.this, reportContent -> getPresenter().report(postId, 3, 1, reportContent)));
                    }
                }))));
        // Both headers report follow taps to onListenClick here, and setFollowed updates both of
        // them, so they show the same state.
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for the circle detail and for the posts page held in mPage.
        getPresenter().getCircle(bookId);
        getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(CircleDetail detail) {
        mDetail = detail;
        // Ending the refresh here and in onListResult means the spinner stops on whichever answer
        // arrives first.
        mFreshView.finishRefresh();
        viewDetail.setCircleDetail(detail);
        viewBar.setCircleDetail(detail);
        // The URL suffix asks the image service for a blurred copy (radius 50, sigma 50), which is
        // center-cropped and faded in over 450 ms as the header background.
        Glide.with(this)
                .load(detail.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions()
                        .transform(new CenterCrop()))
                .transition(DrawableTransitionOptions.withCrossFade(450))
                .into(ivBg);
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onListResult(List<Blog> result, boolean scrollTop) {
        Log.e(TAG,"onListResult = ");
        // The footer is removed on every list result, so the empty-state footer stays only when
        // the empty branch below sets it again; the sort view and grey background are likewise
        // restored before the branches decide.
        mAdapter.removeAllFooterView();
        viewSort.setVisibility(View.VISIBLE);
        mFreshView.finishRefresh();
        rvList.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        // Page 1 replaces the list; later pages append to it.
        if (mPage == 1) {
            // 下拉刷新
            if (result.isEmpty()) {// 无内容
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                viewSort.setVisibility(View.GONE);
                mAdapter.setFooterView(mFooter);
                rvList.setBackgroundColor(getResources().getColor(R.color.color_white));
            } else {
                mAdapter.setNewData(result);
                // A page shorter than 15, the requested size, is taken as the last: 15 posts allow
                // another load-more, while 14 end it.
                if (result.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (scrollTop) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            // 上拉加载更多
            if (result.isEmpty()) {
                // An empty extra page rolls the counter back and ends load-more, e.g. an empty
                // page 3 leaves mPage at 2.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(result);
                if (result.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError() {
        Log.e(TAG,"onListResult = onListError");
        mFreshView.finishRefresh();
        // Only a failed extra page is rolled back and marked failed, so load-more can retry it; a
        // failed page 1 keeps whatever list is shown.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLikeBlogSucc(int position, String likeId, boolean isLike) {
        // The pending-like guard is cleared first, so the post accepts taps again even when its
        // row has since moved out of range.
        mLikeIds.remove(likeId);
        // The position was taken when the like was sent; a refresh or delete since then can shrink
        // the list, so it is range-checked before use.
        if (position >= 0 && position < mAdapter.getData().size()) {
            if (isLike) {
                mAdapter.getItem(position).addThumb();
                mAdapter.getItem(position).setIsThumb("1");
            } else {
                mAdapter.getItem(position).removeThumb();
                mAdapter.getItem(position).setIsThumb("0");
            }
            // Adapter positions count header views, so the header count is added; the 0 payload
            // lets the adapter rebind the row partially.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String likeId) {
        mLikeIds.remove(likeId);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onFollowSucc() {
        // Clears the pending flag, then marks the circle followed in the model and in both
        // headers.
        isFollowing = false;
        setFollowed(true);
    }

    @Override
    public void onRemoveSucc() {
        isFollowing = false;
        setFollowed(false);
    }

    @Override
    public void onRemoveError() {
        // Nothing was changed before the request, so the followed state and count stay.
        isFollowing = false;
    }

    @Override
    public void onFollowError() {
        // Nothing was changed before the request, so the unfollowed state and count stay.
        isFollowing = false;
    }

    @Override
    public void onShareSucc(int position) {
        // Same range check as for likes, since the share is reported 2 s after confirmation and
        // the list may have changed by then.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).addShare();
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        if (position >= 0 && position < mAdapter.getData().size()) {
            // The index comes from the delete request; it is range-checked because the list can
            // change while the request is pending.
            mAdapter.removeData(position);
        }
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @OnClick({R.id.iv_add, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_add:
                // Publishing needs a loaded circle detail and PublishManager's approval; the new
                // post is pre-tagged with this circle's book id and name.
                if (mDetail == null || !PublishManager.getInstance().canPublish(this)) return;
                ARouter.getInstance().build("/home/publish").withSerializable("fromTag", new TagItem(String.valueOf(mDetail.getBookId()), mDetail.getBookName(), "1")).navigation();
                break;
        }
    }

    @Override
    public void onListenClick(String id, int position) {
        // Drops taps while a follow request is pending or before the circle detail has loaded.
        if (isFollowing) return;
        if (mDetail == null) return;
        // Following is sent at once; unfollowing first asks for confirmation, and the pending flag
        // is set only when the user confirms.
        if (!mDetail.isFollowed()) {
            isFollowing = true;
            getPresenter().follow(id);
        } else {
            DialogHelper.showBottom(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    isFollowing = true;
                    getPresenter().removeFollow(id);
                }

                @Override
                public void onCancel() {
                }
            }));
        }
    }

    /**
     * Writes attStatus "2" and calls addFollow(true) when followed, or "1" and addFollow(false)
     * when not, then updates both headers; the views change even if no detail is loaded.
     */
    private void setFollowed(boolean isFollowed) {
        if (isFollowed) {
            if (mDetail != null) {
                mDetail.setAttStatus("2");
                mDetail.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (mDetail != null) {
                mDetail.setAttStatus("1");
                mDetail.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the UMShareAPI share SDK, which needs them to finish shares
        // that go through other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Code 16 reloads the first page of posts with the current sort.
            case 16:
                mPage = 1;
                getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
                break;
            case 23:
                // Code 23 carries a BlogDetail; its thumb state and its share, thumb and reply
                // counts are copied onto the first list post with the same id, and only that row
                // is rebound.
                if (event.getData() != null && event.getData() instanceof BlogDetail) {
                    BlogDetail blogDetail = (BlogDetail) event.getData();
                    if(mAdapter!=null&&!mAdapter.getData().isEmpty()) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Blog listBlog = mAdapter.getItem(i);
                            if (listBlog.getPostId() == blogDetail.getPostId()) {
                                listBlog.setIsThumb(blogDetail.getIsThumb());
                                listBlog.setShareNum(blogDetail.getShareNum());
                                listBlog.setThumbNum(blogDetail.getThumbNum());
                                listBlog.setIsThumb(blogDetail.getIsThumb());
                                listBlog.setReplyNum(blogDetail.getReplyNum());
                                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), 0);
                                return;
                            }
                        }
                    }
                }
                break;
            case 24:
                // Code 24 carries a post id to drop from the list; data that is null or not an
                // Integer throws on the cast or unboxing, and the catch swallows the exception.
                try {
                    int postId = (Integer) event.getData();
                    int position = -1;
                    if (mAdapter != null && !mAdapter.getData().isEmpty()) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (postId == mAdapter.getItem(i).getPostId()) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0 && position < mAdapter.getData().size()) {
                            mAdapter.removeData(position);
                        }
                        // Returns once the list is non-empty, whether or not the id was found.
                        return;
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Share-confirm listener that keeps the activity and a list index, where the inline listener
     * in initListener keeps a captured post.
     */
    static class ShareConfirmListener implements BaseBottomDialog.OnCommonListener {
        final CircleActivity activity;

        final int position;

        ShareConfirmListener(CircleActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onConfirm() {
            // Waits 2 s, then reports the share for the item that sat at that index when confirmed.
            final String postId = String.valueOf(activity.mAdapter.getItem(position).getPostId());
            activity.rvList.postDelayed(() -> activity.getPresenter().share(postId, position), 2000L);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Option-menu listener bound to one list index: delete sends the post id with that index, and
     * report opens a ReportDialog whose text is sent for the post.
     */
    static class OptionListener implements BlogListOptionDialog.OnOptionClickListener {
        final CircleActivity activity;

        final int index;

        OptionListener(CircleActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onDelete(int postId) {
            activity.getPresenter().deleteBlog(postId, index);
        }

        @Override
        public void onReport(int postId) {
            DialogHelper.showBottom(activity, new ReportDialog(activity, content -> activity.getPresenter().report(postId, 3, 1, content)));
        }
    }
}
