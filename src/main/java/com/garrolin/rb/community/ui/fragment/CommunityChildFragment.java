/*
 * Shows one channel's posts as a paged list. Pages are loaded through the presenter with channel,
 * mPage and mSortValue, and rendered by onBlogResult. On page 1 that method also builds or updates
 * a header of recommendations and sort options and picks the default sort. Row taps open the post,
 * share it, like or unlike it, or open a delete/report dialog; presenter callbacks then patch the
 * affected row, offset by the header count. mLikeIds keeps like requests to one per post. Event
 * bus messages sync row counts, remove posts or reload the channel.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.community.component.dialog.ShareBlogDialog;
import com.garrolin.rb.community.component.header.ChannelHeader;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.ChannelJump;
import com.garrolin.rb.community.server.entity.ChannelSort;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.adapter.BlogAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.BlogDecoration;
import com.garrolin.rb.community.ui.contract.CommunityChildContract;
import com.garrolin.rb.community.ui.presenter.CommunityChildPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_community_child")
public class CommunityChildFragment extends BasePresenterFragment<CommunityChildPresenter>
        implements CommunityChildContract.IView, ChannelHeader.OnChannelClickListener {
    /**
     * Sent as the channel argument of every getChannelBlog request.
     */
    @Autowired(name = "channel")
    int channel;
    /**
     * Compared with the data of event code 25 to decide whether this fragment reloads; it is never
     * sent to the presenter.
     */
    @Autowired(name = "index")
    int index;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    BlogAdapter mAdapter;
    /**
     * Post ids, as strings, with a like or unlike request in flight. The success and error
     * callbacks remove the id the presenter reports.
     */
    private List<String> mLikeIds = new ArrayList<>();
    /**
     * Created once, on the first page-1 result that carries recommendations or sorts; later page-1
     * results only refresh its data.
     */
    private ChannelHeader mHeader;
    /**
     * "0" marks that no sort has been chosen yet. onBlogResult replaces it with the server's
     * default, and onSortClick replaces it with the user's pick.
     */
    private String mSortValue = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_child;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A null item ends the tap with no navigation.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            if (blog != null) {
                ARouter.getInstance()
                        .build("/home/blog_detail")
                        .withInt("postId", blog.getPostId())
                        .navigation();
            }
        });
        // Load-more keeps the current sort, so appended pages follow the same order as page 1.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getChannelBlog(channel, mPage, mSortValue);
        }, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_comment:
                    // 点击评论
                    ARouter.getInstance()
                            .build("/home/blog_detail")
                            .withInt("postId", blog.getPostId())
                            .withBoolean("scroll", true)
                            .navigation();
                    break;
                case R.id.tv_share:
                    //点击分享
                    DialogHelper.showBottom(getActivity(), new ShareBlogDialog(
                            getActivity(), mAdapter.getItem(position), getActivity(), new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // The share is reported 2000 ms after confirming, for the post tapped;
                            // its row is looked up when the request fires.
                            rvList.postDelayed(() -> getPresenter().share(String.valueOf(blog.getPostId()), mAdapter.getData().indexOf(blog)), 2000);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                    break;
                case R.id.rl_like:
                    // 点赞 取消点赞
                    if (!mLikeIds.contains(String.valueOf(blog.getPostId()))) {
                        mLikeIds.add(String.valueOf(blog.getPostId()));
                        // The current thumb state picks the request: a liked post is unliked, an
                        // unliked one shows the thumb dialog and is liked.
                        if (blog.isThumb()) {
                            getPresenter().dislikeBlog(mAdapter.getItem(position).getPostId(), position);
                        } else {
                            DialogHelper.showThumb(getActivity());
                            getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
                        }
                    }
                    break;
            }
        });
        // The option dialog receives the post id, the author id and the adapter's flag. Delete
        // passes the captured position, and onDeleteBlogSucc checks it before removing the row.
        mAdapter.setOnOptionClickListener((flag, postId, position, userId) -> {
            DialogHelper.showPosition(getActivity(), new BlogListOptionDialog(getActivity(), postId, userId, flag,
                    new BlogListOptionDialog.OnOptionClickListener() {
                        @Override
                        public void onDelete(int postId) {
                            getPresenter().deleteBlog(postId, position);
                        }

                        @Override
                        public void onReport(int entityId) {
                            DialogHelper.showBottom(getActivity(), new ReportDialog(getActivity(), reason -> {
                                // Reports the entity with the fixed arguments 3 and 1 plus the
                                // reason picked in the report dialog.
                                getPresenter().report(entityId, 3, 1, reason);
                            }));
                        }
                    }));
        });
        // Retry from the state view reloads page 1 with the current sort.
        stateView.setOnStateListener(() -> {
            mPage = 1;
            getPresenter().getChannelBlog(channel, mPage, mSortValue);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request goes out with mSortValue still "0", before any sort options are known.
        getPresenter().getChannelBlog(channel, mPage, mSortValue);
    }

    @Override
    public void onBlogError(Throwable throwable) {
        // The full error view shows only when the list is empty. Otherwise the list stays; a failed
        // later page is stepped back and can be asked for again.
        if (mAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        } else {
            // Page 1 failed while the list still holds earlier data, so the list is kept and
            // load-more is ended.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onBlogResult(List<Blog> data, List<ChannelJump> recommend, List<ChannelSort> sorts) {
        stateView.showContent();
        if ((recommend != null && !recommend.isEmpty()) ||
                (sorts != null && !sorts.isEmpty())) {
            if (mPage == 1) {
                if (mHeader == null) {
                    mHeader = new ChannelHeader(getActivity(), recommend, sorts, data);
                    mHeader.setOnChannelClickListener(this);
                    mAdapter.setHeaderView(mHeader);
                } else {
                    mHeader.setDatas(recommend, data);
                }
                // The default sort is picked only while no sort is set. The first option's value
                // is taken, then every option marked default overwrites it, so the last default
                // wins. For example, with options [a, b(default), c(default)], mSortValue becomes
                // c's value. The page that brought these options was fetched with "0"; only later
                // requests use the picked value.
                if (TextUtils.equals(mSortValue, "0") && sorts != null && !sorts.isEmpty()) {
                    mSortValue = sorts.get(0).getValue();
                    for (int i = 0; i < sorts.size(); i++) {
                        if (sorts.get(i).isDefault()){
                            mSortValue = sorts.get(i).getValue();
                        }
                    }
                }
            }
        }
        if (mPage == 1) {
            if (data.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                // An empty first page still shows the empty view only when there are no
                // recommendations; otherwise the header stays visible on its own.
                mAdapter.loadMoreEnd(true);
                if (recommend == null || recommend.isEmpty()) {
                    stateView.showEmpty();
                }
            } else {
                mAdapter.setNewData(data);
                if (data.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0,0);
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page steps mPage back, so the next load-more asks for the same
                // page number again.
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
    public void onLikeBlogSucc(int position, String blogNid, boolean like) {
        mLikeIds.remove(blogNid);
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        if (like) {
            mAdapter.getItem(position).addThumb();
            mAdapter.getItem(position).setIsThumb("1");
        } else {
            mAdapter.getItem(position).removeThumb();
            mAdapter.getItem(position).setIsThumb("0");
        }
        // Adapter rows include the header, so the data index is shifted by the header count. For
        // example, data position 3 with one header becomes row 4. The payload 0 asks for a partial
        // rebind of that row.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onLikeError(Throwable throwable, String blogNid) {
        mLikeIds.remove(blogNid);
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        // A position of -1, which the share handler passes when the post has left the list, and
        // any position past the end are skipped.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mAdapter.getItem(position).addShare();
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        // The position was captured when the option dialog opened; a list that has changed since
        // then can make it invalid, so the removal is skipped.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mAdapter.removeData(position);
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case 23:
                if (event.getData() == null) {
                    return;
                }
                if (!(event.getData() instanceof BlogDetail)) {
                    return;
                }
                BlogDetail blogDetail = (BlogDetail) event.getData();
                if (mAdapter == null || mAdapter.getData().isEmpty()) {
                    return;
                }
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Blog blog = mAdapter.getItem(i);
                    // Only the first row with a matching post id is updated; the loop stops after
                    // it.
                    if (blog.getPostId() != blogDetail.getPostId()) {
                        continue;
                    }
                    blog.setIsThumb(blogDetail.getIsThumb());
                    blog.setShareNum(blogDetail.getShareNum());
                    blog.setThumbNum(blogDetail.getThumbNum());
                    blog.setIsThumb(blogDetail.getIsThumb());
                    blog.setReplyNum(blogDetail.getReplyNum());
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), 0);
                    break;
                }
                break;
            case 24:
                if (event.getData() == null) {
                    return;
                }
                try {
                    // Data that is not an Integer throws here and is swallowed by the catch below,
                    // leaving the list unchanged.
                    int blogId = (int) event.getData();
                    int position = -1;
                    if (mAdapter == null || mAdapter.getData().isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (blogId != mAdapter.getItem(i).getPostId()) {
                            continue;
                        }
                        position = i;
                        break;
                    }
                    // No matching row leaves position at -1, so nothing is removed.
                    if (position < 0 || position >= mAdapter.getData().size()) {
                        return;
                    }
                    mAdapter.removeData(position);
                } catch (Exception e) {
                    // 数据类型不符时忽略
                }
                break;
            case 25:
                try {
                    // This local shadows the field; the event value is compared with index, while
                    // the request still uses the field through this.channel.
                    int channel = (int) event.getData();
                    if (channel == index) {
                        mPage = 1;
                        getPresenter().getChannelBlog(this.channel, mPage, mSortValue);
                    }
                } catch (Exception e) {
                    // 数据为空或类型不符时忽略
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment on the event bus, which is what delivers the codes
        // handled in onEventBusCome.
        return true;
    }

    @Override
    public void onSortClick(String value) {
        mSortValue = value;
        mPage = 1;
        getPresenter().getChannelBlog(channel, mPage, mSortValue);
    }
}
