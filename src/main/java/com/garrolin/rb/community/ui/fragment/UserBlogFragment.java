/*
 * Shows one user's blog posts as a paged list and keeps each row in step with the presenter's
 * callbacks and with event-bus events. Pages come from getPresenter().getUserBlog(userId, mPage).
 * initData, the state view's retry and event 34 request a page, and load-more raises mPage first.
 * onResult or onError lower it again when a later page is empty or fails. Like, share, delete and
 * report taps pass the row's position to the presenter, and each callback bounds-checks that
 * position before touching the adapter, since rows may move meanwhile. mLikeIds blocks repeat like
 * taps on a post while its request is pending.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.community.component.dialog.ShareBlogDialog;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.adapter.BlogAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.BlogDecoration;
import com.garrolin.rb.community.ui.contract.UserBlogContract;
import com.garrolin.rb.community.ui.presenter.UserBlogPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_user_blog")
public class UserBlogFragment extends BasePresenterFragment<UserBlogPresenter> implements UserBlogContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Filled from the "userId" argument by UserBlogFragment$$ARouter$$Autowired.inject, and passed
     * unchanged to every getUserBlog call.
     */
    @Autowired(name = "userId")
    int userId;

    /**
     * Post ids, stored as String.valueOf(postId), whose like or unlike request is in flight.
     * onLikeBlogSucc and onLikeError remove the likeId they receive, which clears the guard.
     */
    private List<String> mLikeIds = new ArrayList<>();
    /**
     * Created in initView; initListener and the presenter callbacks dereference it without a null
     * check, so it must be set before they run.
     */
    BlogAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_blog;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // A zero change duration lets notifyItemChanged refresh a row, such as a new like count,
        // without a change animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog item = mAdapter.getItem(position);
            if (item != null) {
                ARouter.getInstance().build("/home/blog_detail").withInt("postId", item.getPostId()).navigation();
            }
        });
        // mPage is raised before the request, so onResult and onError see the page just asked for
        // and can roll it back.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getUserBlog(userId, mPage);
        }, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Blog item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_like:
                    // The guard is set before either request, so a second tap on the same post
                    // before its callback arrives is ignored.
                    if (!mLikeIds.contains(String.valueOf(item.getPostId()))) {
                        mLikeIds.add(String.valueOf(item.getPostId()));
                        // A post already liked gets an unlike; otherwise showThumb runs and a like
                        // is sent. Both requests carry the tapped position for the callback.
                        if (item.isThumb()) {
                            getPresenter().dislikeBlog(mAdapter.getItem(position).getPostId(), position);
                        } else {
                            DialogHelper.showThumb(getActivity());
                            getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
                        }
                    }
                    break;
                case R.id.tv_share:
                    DialogHelper.showBottom(getActivity(), new ShareBlogDialog(getActivity(), mAdapter.getItem(position), getActivity(), new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // The share is reported two seconds after the dialog confirms. The
                            // row's current position is looked up only when the delay ends.
                            rvList.postDelayed(() -> getPresenter().share(String.valueOf(item.getPostId()), mAdapter.getData().indexOf(item)), 2000);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                    break;
                case R.id.tv_comment:
                    // Opens the same detail page as a row tap, but with the scroll flag set to
                    // true.
                    ARouter.getInstance().build("/home/blog_detail").withInt("postId", item.getPostId()).withBoolean("scroll", true).navigation();
                    break;
                default:
                    break;

            }
        });
        mAdapter.setOnOptionClickListener((isSelf, postId, position, type) -> {
            DialogHelper.showPosition(getActivity(), new BlogListOptionDialog(getActivity(), postId, type, isSelf, new BlogListOptionDialog.OnOptionClickListener() {
                @Override
                public void onDelete(int postId) {
                    // position is the one captured when the options were opened, and
                    // onDeleteBlogSucc ignores it if it has since fallen outside the list.
                    getPresenter().deleteBlog(postId, position);
                }

                @Override
                public void onReport(int postId) {
                    DialogHelper.showBottom(getActivity(), new ReportDialog(getActivity(), content -> {
                        getPresenter().report(postId, 3, 1, content);
                    }));
                }
            }));
        });
        // Retry from the state view restarts at page 1, so onResult replaces the list rather than
        // appending.
        stateView.setOnStateListener(() -> {
            mPage = 1;
            getPresenter().getUserBlog(userId, mPage);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getUserBlog(userId, mPage);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(List<Blog> list) {
        // The grey background applies whenever a result arrives; only an empty first page switches
        // it to white.
        rlContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F8F8F8));
        stateView.showContent();
        // Page 1 replaces the list and later pages append. A page of fewer than 15 rows ends
        // load-more. With 15 rows on page 2 the next scroll asks for page 3, and with 7 rows it
        // stops.
        if (mPage == 1) {
            if (list.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
                rlContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white));
            } else {
                mAdapter.setNewData(list);
                if (list.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page steps mPage back to the last page that had rows, then ends
                // load-more.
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
        // A failed first page shows the error view. A failed later page rolls mPage back and marks
        // load-more as failed so it can be retried.
        if (mPage == 1) {
            stateView.showError(e);
        } else {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLikeBlogSucc(int position, String likeId, boolean isLike) {
        // The guard is cleared before the bounds check, so the post can be tapped again even when
        // its row is gone.
        mLikeIds.remove(likeId);
        // The position was taken at tap time, and a reload or removal since then can put it out of
        // range.
        if (position < 0 || position >= mAdapter.getData().size()) return;
        if (isLike) {
            mAdapter.getItem(position).addThumb();
            mAdapter.getItem(position).setIsThumb("1");
        } else {
            mAdapter.getItem(position).removeThumb();
            mAdapter.getItem(position).setIsThumb("0");
        }
        // Adapter positions count header views, so the header count is added: with one header,
        // data row 3 is adapter row 4. Payload 0 asks for a partial rebind of that row.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onLikeError(Throwable e, String likeId) {
        // Clears the pending guard for the post so the like can be tried again.
        mLikeIds.remove(likeId);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        // Rejects positions outside the list, such as a stale index or -1.
        if (position < 0 || position >= mAdapter.getData().size()) return;
        mAdapter.getItem(position).addShare();
        // No payload is given here, so the whole row rebinds.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        // The index was captured when the option dialog opened, so it gets the same bounds check
        // as the other callbacks.
        if (position < 0 || position >= mAdapter.getData().size()) return;
        mAdapter.removeData(position);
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

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Only codes 23, 24 and 34 are handled here; other codes reach only the base handler
        // above.
        switch (event.getCode()) {
            // a blog's details changed elsewhere: sync the matching item
            case 23: {
                if (event.getData() == null) return;
                // Only a BlogDetail payload is used. The first row with the same postId copies its
                // like state and counts, then the loop stops.
                if (event.getData() instanceof BlogDetail) {
                    BlogDetail data = (BlogDetail) event.getData();
                    if (mAdapter == null || mAdapter.getData().isEmpty()) return;
                    for(int i = 0; i<mAdapter.getData().size(); i++) {
                        Blog item = mAdapter.getItem(i);
                        if (item.getPostId() == data.getPostId()) {
                            item.setIsThumb(data.getIsThumb());
                            item.setShareNum(data.getShareNum());
                            item.setThumbNum(data.getThumbNum());
                            item.setIsThumb(data.getIsThumb());
                            item.setReplyNum(data.getReplyNum());
                            // Partial rebind with payload 0, offset by the header count as in
                            // onLikeBlogSucc.
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), 0);
                            break;
                        }
                    }

                }
                break;
            }
            // a blog was removed: drop it from the list by post id
            case 24: {
                try {
                    // The payload is unboxed to int. A null or non-Integer payload throws here,
                    // and the empty catch drops the event.
                    int postId = (int) event.getData();
                    int index = -1;
                    if (mAdapter == null || mAdapter.getData().isEmpty()) return;
                    for (int i = 0; i<mAdapter.getData().size(); i++) {
                        if (postId == mAdapter.getItem(i).getPostId()) {
                            index = i;
                            break;
                        }
                    }
                    // index stays -1 when no row has that post id, and the event then changes
                    // nothing.
                    if (index < 0 || index >= mAdapter.getData().size()) return;
                    mAdapter.removeData(index);
                } catch (Exception e) {

                }
                break;
            }
            // reload from the first page
            case 34: {
                mPage = 1;
                getPresenter().getUserBlog(userId, mPage);
                break;
            }
        }
    }

    /**
     * Share-dialog listener for one row. On confirm it reports the share after two seconds, for the post
     * at the stored position when confirmed.
     */
    static class ShareConfirmListener implements BaseBottomDialog.OnCommonListener{
        final  UserBlogFragment fragment;

        final  int position;

        ShareConfirmListener(UserBlogFragment fragment, int position) {
            this.fragment=fragment;
            this.position=position;
        }

        @Override
        public void onConfirm() {
            // Unlike the inline share listener, the post id is read at confirm time from the
            // stored position. That same position, not a fresh indexOf, is sent when the two
            // seconds end.
            final String postId = String.valueOf(fragment.mAdapter.getItem(position).getPostId());
            fragment.rvList.postDelayed(() ->  fragment.getPresenter().share(postId, position), 2000);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Option-dialog listener bound to one row index. Delete sends that index with the post id, and
     * report opens a report dialog whose text goes to the presenter.
     */
    static class OptionListener implements BlogListOptionDialog.OnOptionClickListener{
        final  UserBlogFragment fragment;

        final  int index;

        OptionListener(UserBlogFragment fragment, int index) {
            this.fragment=fragment;
            this.index=index;
        }

        @Override
        public void onDelete(int postId) {
            fragment.getPresenter().deleteBlog(postId, index);
        }

        @Override
        public void onReport(int postId) {
            DialogHelper.showBottom(fragment.getActivity(), new ReportDialog(fragment.getActivity(), content -> {
                fragment.getPresenter().report(postId, 3, 1, content);
            }));
        }
    }
}
