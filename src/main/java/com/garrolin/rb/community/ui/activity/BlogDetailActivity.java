/*
 * Shows one blog post with a paged comment list that can be sorted by heat and refreshed. On
 * start, the post id and notice parameters come from intent extras, and the presenter is asked for
 * the detail. Results return through the view callbacks: onBlogDetail fills the header and bottom
 * bar, and onComments fills or extends the list. Likes, replies, deletes, pinning, reports and
 * shares go to the presenter, and their success or error callbacks patch the adapter items, the
 * header comment count and the bar labels. A reply with an image runs through the permission
 * request, the picker, onActivityResult, compression and upload, and the result goes into the open
 * comment dialog.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.EmptyCommentView;
import com.garrolin.rb.community.component.dialog.BlogCommentDialog;
import com.garrolin.rb.community.component.dialog.BlogOptionDialog;
import com.garrolin.rb.community.component.dialog.CommentOptionDialog;
import com.garrolin.rb.community.component.dialog.ShareBlogDialog;
import com.garrolin.rb.community.manager.OssManager;
import com.garrolin.rb.community.manager.UploadManager;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.adapter.BlogCommentAdapter;
import com.garrolin.rb.community.ui.contract.BlogDetailContract;
import com.garrolin.rb.community.ui.header.BlogHeader;
import com.garrolin.rb.community.ui.presenter.BlogDetailPresenter;
import com.garrolin.rb.community.util.CommentHelper;
import com.garrolin.rb.community.util.FilePathUtil;
import com.garrolin.rb.community.util.ImageUtil;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.widgets.BarView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.Glide4Engine;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description 博文详情
 */
@Route(path = "/home/blog_detail")
public class BlogDetailActivity extends BasePresenterActivity<BlogDetailPresenter> implements BlogDetailContract.IView, BlogHeader.OnSortResetListener, CancelAdapt {

    /**
     * Comment type for a comment on the post itself, opened from the bottom bar; COMMENT_COMMENT
     * is used for replies to first-level comments and COMMENT_REPLY for replies to second-level
     * ones.
     */
    public static final String COMMENT_BLOG = "1";
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;

    //评论
    public static final String COMMENT_COMMENT = "2";
    //回复
    public static final String COMMENT_REPLY = "3";
    /**
     * These fields are package-private so the injector in the same package can set them; postId is
     * later replaced by the id returned with the detail.
     */
    int postId;

    /**
     * One-shot flag: the first non-empty first page of comments scrolls past the header once, then
     * clears it.
     */
    boolean needScroll;

    boolean fromNotice;

    /**
     * commentId and levelCode are passed unchanged, with fromNotice, to every full detail reload.
     */
    String commentId;

    String levelCode;

    private BlogCommentAdapter mAdapter;

    private BlogHeader mHeader;

    private BlogDetail mDetail;

    private EmptyCommentView mFooter;

    private BlogCommentDialog mCommentDialog;

    /**
     * Blocks a second tap on the post like button while a like or unlike is pending; all four like
     * and unlike callbacks clear it.
     */
    private boolean isThumb;

    /**
     * Comment ordering sent with every comment request; true by default and changed by the
     * header's sort switch.
     */
    private boolean mSortHot = true;

    /**
     * Set from onCommentBan; while true, openDialog shows a toast instead of the input dialog.
     */
    private boolean mCommentBan;

    /**
     * Marks a pending load-more so onCommentsError can tell it apart from other failed comment
     * requests.
     */
    private boolean mLoadingMore;

    /**
     * Reply ids, as strings, whose like or unlike request is pending; a second tap on the same
     * comment is ignored until the callback removes the id.
     */
    private List<String> mLikeIds = new ArrayList<>();

    /**
     * Scratch list reused by onDeleteSucc to collect a floor and its replies before removing them.
     */
    private List<BlogComment> removeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_detail;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            // With a zero change duration, notifyItemChanged after a like or pin redraws the row
            // without a change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // A single empty-state footer that is reused; it is added when the list becomes empty and
        // removed before new data is shown.
        mFooter = new EmptyCommentView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BlogComment comment = mAdapter.getItem(position);
            // Second-level comments open a COMMENT_REPLY dialog and others a COMMENT_COMMENT one;
            // the position handed on includes the header, so data index 3 with one header becomes
            // 4.
            if (comment.isSecondComment()) {
                openDialog(comment.getReplyId(), COMMENT_REPLY, position + mAdapter.getHeaderLayoutCount(), comment.getNickName());
            } else {
                openDialog(comment.getReplyId(), COMMENT_COMMENT, position + mAdapter.getHeaderLayoutCount(), comment.getNickName());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BlogComment comment = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_like:
                    // A tap on a comment whose like request is still pending is ignored; the last
                    // argument is true for first-level comments.
                    if (!mLikeIds.contains(String.valueOf(comment.getReplyId()))) {
                        mLikeIds.add(String.valueOf(comment.getReplyId()));
                        if (comment.isLike()) {
                            getPresenter().dislikeComment(comment.getReplyId(), position, !comment.isSecondComment());
                        } else {
                            DialogHelper.showThumb(this);
                            getPresenter().likeComment(comment.getReplyId(), position, !comment.isSecondComment());
                        }
                    }
                    break;
                case R.id.tv_reply:
                    if (comment.isSecondComment()) {
                        openDialog(comment.getReplyId(), COMMENT_REPLY, position + mAdapter.getHeaderLayoutCount(), comment.getNickName());
                    } else {
                        openDialog(comment.getReplyId(), COMMENT_COMMENT, position + mAdapter.getHeaderLayoutCount(), comment.getNickName());
                    }
                    break;
                case R.id.tv_expand:
                    // Fetches the hidden replies of a floor, using the tapped item's levelId,
                    // replyId and remaining count; onExpand receives the result.
                    getPresenter().getReply(comment.getLevelId(), comment.getReplyId(), position, mAdapter.getItem(position).getRestNum());
                    break;
                case R.id.tv_expand_comment:
                    // Requests the first page of replies to this comment by its reply id, along
                    // with its remaining count.
                    getPresenter().getReplyByPage(comment.getReplyId(), 1, position, mAdapter.getItem(position).getRestNum());
                    break;
                default:
            }
        });
        mFreshView.setOnRefreshListener(layout -> {
            // A pull-to-refresh resets to page 1 and reloads the full detail, so the next
            // onComments replaces the list instead of appending to it.
            mPage = 1;
            getPresenter().getBlogDetail(postId, mPage, mSortHot, fromNotice, commentId, levelCode);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request and mLoadingMore is set, so onCommentsError
            // can step it back if the load fails; false marks this as not a sort switch.
            mPage += 1;
            mLoadingMore = true;
            getPresenter().getComment(postId, mPage, mSortHot, false);
        }, rvList);
        mAdapter.setOnOptionClickListener((isOwner, position, levelPosition, commentPosition, replyPosition, comment) -> {
            // The option dialog returns delete, pin or unpin, and report choices for the comment
            // together with its level, comment and reply positions.
            DialogHelper.showPosition(this, new CommentOptionDialog(this, position, isOwner, comment.isTop(), levelPosition, commentPosition, replyPosition, comment, new CommentOptionDialog.OnOptionClickListener() {
                @Override
                public void onDelete(int position, int levelPosition, int commentPosition, BlogComment comment) {
                    getPresenter().deleteComment(levelPosition, commentPosition, position, comment);
                }

                @Override
                public void onTop(int position, int levelPosition, int commentPosition, boolean isTop, BlogComment comment) {
                    if (isTop) {
                        getPresenter().setTop(levelPosition, position, comment);
                    } else {
                        getPresenter().removeTop(levelPosition, position);
                    }
                }

                @Override
                public void onReport(int position, int levelPosition, int commentPosition) {
                    DialogHelper.showBottom(BlogDetailActivity.this, new ReportDialog(BlogDetailActivity.this, type -> getPresenter().report(levelPosition, 3, commentPosition, type)));
                }
            }));
        });
        barView.setRightListener(v -> {
            // Ignored until the detail has loaded; the owner flag compares the post author's id,
            // as a string, with the current user id, and the dialog is offset by 44 dp.
            if (mDetail != null) {
                DialogHelper.showPosition(this, new BlogOptionDialog(this, SizeUtils.dp2px(44), mDetail.getPostId(), TextUtils.equals(String.valueOf(mDetail.getCmUserId()), UserManager.getInstance().getUserId()), new BlogOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete(int postId) {
                        getPresenter().deleteBlog(postId);
                    }

                    @Override
                    public void onReport(int postId) {
                        DialogHelper.showBottom(BlogDetailActivity.this, new ReportDialog(BlogDetailActivity.this, type -> getPresenter().report(postId, 3, 1, type)));
                    }
                }));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the page counter inherited from the base class, with the same
        // parameters that a refresh sends.
        getPresenter().getBlogDetail(postId, mPage, mSortHot, fromNotice, commentId, levelCode);
    }

    @OnClick({R.id.tv_comment, R.id.tv_like, R.id.tv_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            if (mDetail != null) {
                // A post-level comment uses position 0; onAddComment inserts the new comment at
                // the top of the list, or just below a pinned comment.
                openDialog(mDetail.getPostId(), COMMENT_BLOG, 0, null);
            }
        } else if (id == R.id.tv_like) {
            // The current like state decides between like and removeLike; isThumb is set first so
            // that repeated taps do nothing until a callback clears it.
            if (mDetail != null && !isThumb) {
                if (!mDetail.isLike()) {
                    isThumb = true;
                    DialogHelper.showThumb(this);
                    getPresenter().likeBlog(postId);
                } else {
                    isThumb = true;
                    getPresenter().removeLike(postId);
                }
            }
        } else if (id == R.id.tv_share) {
            if (mDetail != null) {
                DialogHelper.showBottom(this, new ShareBlogDialog(this, mDetail, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // The share is reported 2 seconds after confirmation, and mDetail is read
                        // when the delayed task runs.
                        tvShare.postDelayed(() -> getPresenter().share(String.valueOf(mDetail.getPostId()), 0), 2000);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBlogDetail(BlogDetail data) {
        mDetail = data;
        // The server's post id replaces the one from the intent, so later like, share and comment
        // requests use it.
        postId = mDetail.getPostId();
        // The ban check is keyed on the post's book id; its answer arrives in onCommentBan.
        getPresenter().isBan(String.valueOf(mDetail.getBookId()));
        mAdapter.setOwnerId(mDetail.getCmUserId());
        tvLike.setSelected(data.isLike());
        // A count above zero is shown formatted; zero or less shows the placeholder label instead.
        tvLike.setText(data.getThumbNum() > 0 ? StringUtils.formatNumber(data.getThumbNum()) : "点赞");
        tvShare.setText(data.getShareNum() > 0 ? StringUtils.formatNumber(data.getShareNum()) : "分享");
        // The header is created and attached only once; later refreshes only pass it the new
        // detail.
        if (mHeader == null) {
            mHeader = new BlogHeader(this, data);
            mAdapter.setHeaderView(mHeader);
            mHeader.setOnSortResetListener(this);
        } else {
            mHeader.setDetail(data);
        }
    }

    @Override
    public void onDetailError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onComments(List<BlogComment> data, boolean isSwitch) {
        mFreshView.finishRefresh();
        mLoadingMore = false;
        // The empty footer is always removed first and comes back only when page 1 is empty.
        if (mAdapter.getFooterLayoutCount() > 0) {
            mAdapter.removeFooterView(mFooter);
        }
        if (mPage == 1) {
            if (data.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                mAdapter.setFooterView(mFooter);
            } else {
                mAdapter.setNewData(CommentHelper.formatList(data));
                // Pages hold up to 15 comments: a first page of 9 ends loading, while a page of
                // exactly 15 allows another load-more.
                if (data.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (needScroll) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
                    needScroll = false;
                }
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page steps mPage back, so the counter stays on the last page that
                // returned data.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(CommentHelper.formatList(data));
                if (data.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }

    }

    @Override
    public void onExpand(List<BlogComment> data, int position, int total) {
        // The tapped item loses its remaining count so its expand link is no longer shown; the
        // bounds check guards against a position that is out of date.
        if (position < mAdapter.getData().size() && position >= 0) {
            mAdapter.getItem(position).setRestNum(0);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
        int size = data.size();
        if (size > 0) {
            // The last fetched reply carries what is still hidden: for a total of 10 with 3
            // fetched, it shows 7 more.
            data.get(size - 1).setRestNum(total - size);
            data.get(size - 1).setShowExact(false);
            mAdapter.addData(position + mAdapter.getHeaderLayoutCount(), data);
        }
    }

    @Override
    public void onCommentsError() {
        mFreshView.finishRefresh();
        // Reply requests fail here too; only a failed load-more steps the page back.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
            mAdapter.loadMoreFail();
        }
        // A failed comment request removes any empty footer, whether or not it was a load-more.
        if (mAdapter.getFooterLayoutCount() > 0) {
            mAdapter.removeFooterView(mFooter);
        }
    }

    @Override
    public void onLikeBlogSucc() {
        // The count changes locally on success instead of reloading the detail.
        isThumb = false;
        tvLike.setSelected(true);
        if (mDetail != null) {
            mDetail.addThumb();
            tvLike.setText(StringUtils.formatNumber(mDetail.getThumbNum()));
        }
    }

    @Override
    public void onLikeError(Throwable e) {
        isThumb = false;
        // A failed like restores the unselected state and shows the stored count, which the like
        // did not change.
        tvLike.setSelected(false);
        if (mDetail != null) {
            tvLike.setText(mDetail.getThumbNum() > 0 ? StringUtils.formatNumber(mDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onRemoveLike() {
        isThumb = false;
        tvLike.setSelected(false);
        if (mDetail != null) {
            mDetail.removeThumb();
            tvLike.setText(mDetail.getThumbNum() > 0 ? StringUtils.formatNumber(mDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onRemoveFailed(Throwable e) {
        // Only the selected state needs restoring, since the count is lowered only in
        // onRemoveLike.
        isThumb = false;
        tvLike.setSelected(true);
    }

    @Override
    public void onLikeComment(int position, boolean first, String replyId) {
        // The bounds check skips positions the list no longer holds; when first is true the item's
        // count is raised, otherwise it is lowered.
        if (position >= 0 && position < mAdapter.getData().size()) {
            if (first) {
                mAdapter.getItem(position).addThumb();
            } else {
                mAdapter.getItem(position).removeThumb();
            }
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
        // Removing the id lets the comment's like button accept taps again; the error callback
        // does the same.
        mLikeIds.remove(replyId);
    }

    @Override
    public void onLikeCommentError(Throwable e, int position, String replyId) {
        mLikeIds.remove(replyId);
    }

    @Override
    public void onShareSucc(int position) {
        if (mDetail != null) {
            mDetail.addShare();
            tvShare.setText(mDetail.getShareNum() > 0 ? StringUtils.formatNumber(mDetail.getShareNum()) : "分享");
        }
    }

    @Override
    public void onDeleteSucc(int position, int levelPosition, BlogComment comment) {
        if (position >= 0 && position < mAdapter.getData().size()) {
            // A levelPosition of 2 deletes a whole floor: the comment and every item whose levelId
            // equals its replyId; a floor with 3 loaded replies removes 4 rows and lowers the
            // header count by 4.
            if (levelPosition == 2) {
                //楼层
                removeList.clear();
                int levelId = comment.getReplyId();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    BlogComment parent = mAdapter.getItem(i);
                    if (parent.getReplyId() == levelId || parent.getLevelId() == levelId) {
                        removeList.add(parent);
                    }
                }
                if (!removeList.isEmpty()) {
                    mAdapter.removeDatas(position, removeList);
                }
                mHeader.deleteComment(removeList.size());
            } else {
                //单条
                if (comment.getRestNum() != 0) {
                    int parentPosition = position - 1;
                    if (parentPosition >= 0 && parentPosition < mAdapter.getData().size()) {
                        mAdapter.getItem(parentPosition).setShowExact(comment.isShowExact());
                        mAdapter.getItem(parentPosition).setRestNum(comment.getRestNum());
                        mAdapter.notifyItemChanged(parentPosition + mAdapter.getHeaderLayoutCount());
                    }
                }
                mAdapter.removeData(position);
                mHeader.deleteComment(1);
            }
            // When the list becomes empty, the footer is removed before it is set again so it is
            // never added twice.
            if (mAdapter.getData().isEmpty() && mFooter != null) {
                if (mAdapter.getFooterLayoutCount() > 0) {
                    mAdapter.removeFooterView(mFooter);
                }
                mAdapter.setFooterView(mFooter);
            }
        }
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDeleteBlogSucc() {
        ToastUtils.showShort("删除成功");
        // Event 24 carries the deleted post's id; the screen finishes 200 ms later.
        EventBusUtil.sendEvent(new Event<>(24, postId));
        barView.postDelayed(() -> finish(), 200);
    }

    @Override
    public void onTopSucc(int position, BlogComment comment) {
        if (position >= 0 && position < mAdapter.getData().size()) {
            if (!mAdapter.getData().isEmpty()) {
                // Only one comment stays pinned: every pinned item is unpinned before the new one
                // is marked.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isTop()) {
                        mAdapter.getItem(i).setIsTop("0");
                        mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                    }
                }
            }
            if (position != 0) {
                // A comment that is not already first is moved to index 0 after 80 ms and marked
                // pinned; one already at index 0 is only marked.
                tvComment.postDelayed(() -> {
                    mAdapter.removeData(position);
                    comment.setIsTop("1");
                    mAdapter.addData(0, comment);
                }, 80);
            } else {
                mAdapter.getData().get(position).setIsTop("1");
                mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onTopFail(Throwable e) {
        ToastUtils.showShort("置顶失败，请稍后再试");
    }

    @Override
    public void onRemoveTopSucc(int position) {
        if (position >= 0 && position < mAdapter.getData().size()) {
            // Bounds-checked so a position that is out of date cannot throw; the row is redrawn in
            // place.
            mAdapter.getData().get(position).setIsTop("0");
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onRemoveTopFail(Throwable e) {
        ToastUtils.showShort("取消置顶失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onCommentBan(boolean isBan) {
        mCommentBan = isBan;
        // The bottom input label tells the user about the ban; mCommentBan also blocks openDialog.
        if (isBan) {
            tvComment.setText("禁言中，无法发表言论");
        } else {
            tvComment.setText("说点什么吧~");
        }
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onAddComment(BlogComment comment, int position) {
        // Clears the empty footer, since the list is about to have at least one item.
        mAdapter.removeAllFooterView();
        // A new top-level comment goes below a pinned comment so the pinned one stays first.
        if (position == 0 && hasTop()) {
            mAdapter.addData(position + 1, comment);
        } else {
            mAdapter.addData(position, comment);
        }
        // The header's comment count goes up by one for each added comment.
        mHeader.addComment();
    }

    private boolean hasTop() {
        // Scans every loaded comment for a pinned one and returns false when the adapter is
        // missing or empty.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).isTop()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openDialog(int postId, String type, int position, String nickName) {
        // A user who is not logged in goes to login instead; a banned user only gets the toast.
        if (!TokenManager.getInstance().isLogin()) {
            TokenManager.getInstance().goLogin();
        } else {
            if (mCommentBan) {
                ToastUtils.showShort("禁言中，无法发表言论");
                return;
            }
            // The dialog is kept in mCommentDialog so the image compression and upload callbacks
            // can update it later.
            DialogHelper.showBottom(this, mCommentDialog = new BlogCommentDialog(this, postId, type, position, nickName, new BlogCommentDialog.OnInputListener() {
                @Override
                public void onComment(String content, UploadItem pic, int id, int postId, String type) {
                    getPresenter().comment(type, postId, content, pic, id);
                }

                @Override
                public void upload() {
                    openAlum();
                }
            }));
        }
    }

    @Override
    public void onSortChange(boolean isHot) {
        mSortHot = isHot;
        mPage = 1;
        // A sort change restarts from page 1, and true marks the request as a sort switch.
        getPresenter().getComment(postId, mPage, mSortHot, true);
    }

    private List<String> mPaths;
    /**
     * Identifies the image picker's result in onActivityResult; other request codes go to the
     * share SDK.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    @SuppressLint("CheckResult")
    private void openAlum() {
        RxPermissions permissions = new RxPermissions(this);
        // If storage permission is refused, nothing happens; request errors are dropped as well.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                return;
            }
            // The picker allows a single JPEG, PNG or GIF, and its result comes back under
            // REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                    .countable(true)
                    .maxSelectable(1)
                    .theme(R.style.Matisse_Custom)
                    .imageEngine(new Glide4Engine())
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .showSingleMediaType(true)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .forResult(REQUEST_CODE_CHOOSE);
        }, throwable -> {

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; any request code other than the picker's is
        // forwarded to UMShareAPI.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths.isEmpty()) {
                    return;
                }
                // A true result from ImageUtil.judgeImage drops the chosen image.
                if (ImageUtil.judgeImage(mPaths.get(0), true)) {
                    return;
                }
                UploadItem uploadItem = new UploadItem(mPaths.get(0), 0);
                // Files under 100 KB are left uncompressed, and GIF or empty paths fail the
                // filter, so Luban passes them through unchanged.
                Luban.with(this)
                        .load(mPaths.get(0))
                        .ignoreBy(100)
                        .setTargetDir(FilePathUtil.getForumCacheDir())
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The dialog first shows a local preview, and the upload starts
                                // afterwards.
                                uploadItem.setLocal_path(file.getAbsolutePath());
                                mCommentDialog.setLocal(uploadItem);
                                UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int p, long currentSize, long totalSize) {
                                        // Progress is a whole percentage, so 300 of 1200 bytes
                                        // gives 25; it is applied on the UI thread only while the
                                        // dialog is showing.
                                        int total = (int) (currentSize * 100 / totalSize);
                                        if (mCommentDialog != null && mCommentDialog.isShow()) {
                                            runOnUiThread(() -> mCommentDialog.setProgress(total));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(int p, String yun_path, String cdn_path) {
                                        // The public image URL is the OSS header prefix plus the
                                        // returned CDN path; it is stored only if the dialog is
                                        // still open.
                                        String imgPath = OssManager.getInstance().getHeader() + cdn_path;
                                        runOnUiThread(() -> {
                                            if (mCommentDialog != null && mCommentDialog.isShow()) {
                                                uploadItem.setFile_path(imgPath);
                                                mCommentDialog.setPic(uploadItem);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(int p) {
                                        ToastUtils.showShort("上传失败，请稍后重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure shows the same toast as an upload failure.
                                ToastUtils.showShort("上传失败，请稍后重新上传");
                            }
                        }).launch();
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause publishes the current detail, with its locally adjusted like and share
        // counts, as event 23.
        if (mDetail != null) {
            EventBusUtil.sendEvent(new Event<>(23, mDetail));
        }
    }
}
