/*
 * Shows a paged list of blog posts for one tag and keeps each row in step with like, share, delete
 * and report actions. initData asks the presenter for page 1, and load-more raises mPage and asks
 * for the next page. onListResult and onListError then replace or append rows, and they step mPage
 * back when a later page is empty or fails. Row taps go to the presenter or to other routes, and
 * the presenter's callbacks update the matching row by position. Event-bus codes either reload
 * from page 1 or patch and remove rows by post id.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.community.component.dialog.ShareBlogDialog;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.activity.TagDetailActivity;
import com.garrolin.rb.community.ui.adapter.BlogAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.BlogDecoration;
import com.garrolin.rb.community.ui.contract.TagBlogContract;
import com.garrolin.rb.community.ui.presenter.TagBlogPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_tag_blog")
public class TagBlogFragment extends BasePresenterFragment<TagBlogPresenter> implements TagBlogContract.IView {
    /**
     * Filled from the "tagId" argument by TagBlogFragment$$ARouter$$Autowired and passed unchanged
     * to every getBlog request.
     */
    @Autowired
    String tagId;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    BlogAdapter mAdapter;
    /**
     * Page of the latest list request, starting at 1. onListResult and onListError read it to tell
     * a first page (replace rows) from a later page (append rows).
     */
    private int mPage = 1;
    /**
     * Sort flag sent with every list request. It starts true and is reread from TagDetailActivity
     * only when event code 7 arrives.
     */
    private boolean sortHot = true;
    /**
     * Post ids, as strings, that have a like or unlike request in flight. An id is added on tap
     * and removed by onLikeBlogSucc or onLikeError.
     */
    private List<String> mLikeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_blog;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // A change duration of 0 makes rows redrawn by notifyItemChanged after count updates
        // refresh without the change animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            if (blog != null) {
                ARouter.getInstance().build("/home/blog_detail")
                        .withInt("postId", blog.getPostId()).navigation();
            }
        });
        // mPage is raised before the request, so the callbacks see the same page number. Passing
        // false means the new rows are appended without scrolling to the top.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage += 1;
            getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, false);
        }, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_like:
                    // ignore taps while a like request for this post is pending
                    if (!mLikeIds.contains(String.valueOf(blog.getPostId()))) {
                        mLikeIds.add(String.valueOf(blog.getPostId()));
                        // The current thumb state picks the request. A liked post sends
                        // dislikeBlog; otherwise the thumb dialog shows and likeBlog is sent. The
                        // tap position goes along so the callback can update that row.
                        if (blog.isThumb()) {
                            getPresenter().dislikeBlog(mAdapter.getItem(position).getPostId(), position);
                        } else {
                            DialogHelper.showThumb(getActivity());
                            getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
                        }
                    }

                    break;
                case R.id.tv_comment:
                    // Same detail route as a row tap, plus "scroll" set to true.
                    ARouter.getInstance().build("/home/blog_detail").withInt("postId", blog.getPostId())
                            .withBoolean("scroll", true).navigation();
                    break;
                case R.id.tv_share:
                    DialogHelper.showBottom(getActivity(), new ShareBlogDialog(getActivity(), mAdapter.getItem(position), getActivity(),
                            new BaseBottomDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    // The share count request fires 2000 ms after confirm. The
                                    // post is captured at tap time and its row is looked up when
                                    // the request fires; onShareSucc ignores a missing row.
                                    rvList.postDelayed(() -> getPresenter().share(String.valueOf(blog.getPostId()), mAdapter.getData().indexOf(blog)), 2000);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }));
                    break;
                default:
                    break;
            }
        });
        // Delete passes the row index so onDeleteBlogSucc can remove that row. Report first opens
        // ReportDialog and sends the chosen reason with the post id.
        mAdapter.setOnOptionClickListener((selfself, id, index, type) -> {
            DialogHelper.showPosition(getActivity(), new BlogListOptionDialog(getActivity(), id, type, selfself, new BlogListOptionDialog.OnOptionClickListener() {
                @Override
                public void onDelete(int blogId) {
                    getPresenter().deleteBlog(blogId, index);
                }

                @Override
                public void onReport(int blogId) {
                    DialogHelper.showBottom(getActivity(), new ReportDialog(getActivity(), reason -> {
                        getPresenter().report(blogId, 3, 1, reason);
                    }));

                }
            }));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load: page 1 with the refresh flag false, so results show without a forced scroll.
        getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onListResult(List<Blog> blogs, boolean isRefresh) {
        // showContent runs first so that an earlier empty or error state is cleared before rows
        // change.
        stateView.showContent();
        if (mPage == 1) {
            if (blogs.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(blogs);
                // A page shorter than 15 rows ends load-more, and a full page keeps it open. For
                // example, 9 rows call loadMoreEnd, while 15 rows call loadMoreComplete so the
                // next scroll can ask for page 2.
                if (blogs.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // Only reloads that pass true (event codes 21 and 7) jump back to the first row.
                if (isRefresh) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            if (blogs.isEmpty()) {
                // An empty later page rolls mPage back to the last page that had rows. For
                // example, if page 3 is empty, mPage returns to 2 and load-more ends.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(blogs);
                if (blogs.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        // A page 1 failure replaces the list with the error state. A failure on a later page steps
        // the page back and marks load-more failed, so it can be asked for again.
        if (mPage == 1) {
            stateView.showError(e);
        } else {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLikeBlogSucc(int position, String blogId, boolean isLike) {
        // The pending id is cleared before the range check, so taps on that post work again even
        // if its row has moved or gone.
        mLikeIds.remove(blogId);
        // The position was captured at tap time, and the range check skips it if the list has
        // shrunk since then.
        if (position >= 0 && position < mAdapter.getData().size()) {
            if (isLike) {
                mAdapter.getItem(position).addThumb();
                mAdapter.getItem(position).setIsThumb("1");
            } else {
                mAdapter.getItem(position).removeThumb();
                mAdapter.getItem(position).setIsThumb("0");
            }
            // Adapter positions count header views, so the header count is added to the data
            // index. The payload 0 asks for a partial rebind.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String blogId) {
        // Clearing the id lets the user tap like again after a failure.
        mLikeIds.remove(blogId);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        // indexOf returns -1 if the post left the list during the share delay, and this check
        // drops that case.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).addShare();
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        // The index comes from when the option dialog opened, so a list that has shrunk since then
        // is skipped.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.removeData(position);
        }
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Codes 21 and 7 both reset to page 1 and request with refresh true, so onListResult
            // replaces the rows and scrolls to the top.
            case 21:
                mPage = 1;
                getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, true);
                break;
            case 23:
                // sync the matching list item with the updated blog detail
                if (event.getData() != null && event.getData() instanceof BlogDetail) {
                    BlogDetail blog = (BlogDetail) event.getData();
                    if (mAdapter != null && !mAdapter.getData().isEmpty()) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Blog itemBlog = mAdapter.getItem(i);
                            // Rows are matched by post id, and only the first match is patched and
                            // redrawn.
                            if (itemBlog.getPostId() == blog.getPostId()) {
                                itemBlog.setIsThumb(blog.getIsThumb());
                                itemBlog.setShareNum(blog.getShareNum());
                                itemBlog.setThumbNum(blog.getThumbNum());
                                itemBlog.setIsThumb(blog.getIsThumb());
                                itemBlog.setReplyNum(blog.getReplyNum());
                                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), 0);
                                break;
                            }
                        }
                    }
                }
                break;
            case 24:
                // remove the deleted blog from the list
                try {
                    if (event.getData() != null) {
                        int blogId = (int) event.getData();
                        int delPos = -1;
                        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (blogId == mAdapter.getItem(i).getPostId()) {
                                    delPos = i;
                                    break;
                                }
                            }
                            // delPos stays -1 when no row has the id, so nothing is removed.
                            if (delPos >= 0 && delPos < mAdapter.getData().size()) {
                                mAdapter.removeData(delPos);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 7:
                // sort order changed in the hosting activity
                if (getActivity() != null && getActivity() instanceof TagDetailActivity) {
                    sortHot = ((TagDetailActivity) getActivity()).isSortHot();
                    mPage = 1;
                    getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReportSucc() {
        // Fixed toast when a report succeeds.
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        // Fixed toast when a report fails.
        ToastUtils.showShort("举报失败，请稍后再试");
    }
}
