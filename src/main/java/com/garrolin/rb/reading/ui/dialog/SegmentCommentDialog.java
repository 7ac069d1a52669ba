/*
 * Bottom sheet that pages through the comments on one paragraph, identified by segment id and
 * content. The caller owns loading: scrolling to the end bumps mPage and asks
 * onDialogListListener.onLoadMore, and the caller answers with loadPage, which replaces the list
 * on page 1 and appends otherwise. Like taps and long presses are forwarded with the comment's id,
 * and the caller later reflects the results through onCommentThumb and onDeleteItem. Writing a new
 * comment opens InputDialog for logged-in users and the login route for everyone else.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.adapter.SegmentCommentAdapter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   : 段评弹窗
 * </pre>
 */
public class SegmentCommentDialog extends BaseBottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;

    private SegmentCommentAdapter mAdapter;
    private int mSegmentId;
    private String mSegmentContent;
    /**
     * Total comment count from the last loadPage; it is 0 until then, so the title first shows
     * zero.
     */
    private int mTotal;

    public SegmentCommentDialog(Context context, int segmentId, String segmentContent, OnDialogListListener onDialogListListener, OnInputListener onInputListener) {
        super(context);
        this.onDialogListListener = onDialogListListener;
        this.onInputListener = onInputListener;
        this.mSegmentId = segmentId;
        this.mSegmentContent = segmentContent;
    }

    @Override
    public int getLayoutId() {
        return ReadSettingManager.getInstance().isStyleNight() ? R.layout.dialog_segment_dialog_night : R.layout.dialog_segment_dialog;
    }

    @Override
    public void intView() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // The height is 598/702 of the screen, multiplied first so integer division keeps
        // precision; for example, 1404px gives 1196px.
        params.height = ScreenUtils.getScreenHeight() * 598 / 702;
        llContent.setLayoutParams(params);
        mAdapter = new SegmentCommentAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // A zero change duration makes notifyItemChanged in onCommentThumb redraw the row without
        // a cross-fade.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
        mAdapter.setOnLoadMoreListener(() -> {
            // mPage is advanced before the request, and loadPage later overwrites it with the page
            // the caller reports.
            mPage++;
            if (onDialogListListener != null)
                onDialogListListener.onLoadMore(mPage, mSegmentId, mSegmentContent);
        }, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_like) {
                // getItem is checked for null so that a stale position is never forwarded.
                if (onDialogListListener != null && mAdapter != null && mAdapter.getItem(position) != null)
                    onDialogListListener.onItemChildClick(position, mAdapter.getItem(position).getCommentId(), R.id.ll_like, mSegmentId);
            }
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (onDialogListListener != null && mAdapter.getItem(position) != null) {
                onDialogListListener.onItemLongClick(position, mAdapter.getItem(position).getCommentId(), mSegmentId, mAdapter.getItem(position).getOid(), mSegmentContent);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
        tvTitle.setText(mTotal + "条吐槽");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_close, R.id.tv_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_comment:
                if (TokenManager.getInstance().isLogin()) {
                    // The new dialog receives the same input listener and paragraph, so the caller
                    // can tell which paragraph a new comment belongs to.
                    InputDialog dialog = new InputDialog(getContext(), onInputListener, mSegmentId, mSegmentContent);
                    DialogHelper.showBottomCallback(getContext(), true, dialog, null);
                } else ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                break;
        }

    }

    public void loadPage(List<ParagraphCommListBean.DataBean.ParaComment> data, int page, int total, int segmentId, String segmentContent) {
        // Returns early when the views are not bound yet, since tvTitle is null until then.
        if (data == null || tvTitle == null) {
            return;
        }
        // The segment id and content are replaced too, so later load-more requests use the
        // paragraph that was just loaded.
        this.mSegmentId = segmentId;
        this.mSegmentContent = segmentContent;
        this.mTotal = total;
        tvTitle.setText(mTotal + "条吐槽");
        this.mPage = page;
        if (mPage == 1) {
            mAdapter.setNewData(data);
            // More pages are allowed while fewer than mTotal items are shown. For example, with a
            // total of 25, page 1 with 20 items keeps loading on, while page 2 adding 5 reaches 25
            // and ends the list with the end footer hidden.
            if (mAdapter.getData().size() < mTotal) {
                mAdapter.loadMoreComplete();
            } else
                mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.addData(data);
            if (mAdapter.getData().size() < mTotal) {
                mAdapter.loadMoreComplete();
            } else
                mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Clears the list and the title back to page 1 when the views are bound; mTotal keeps its old
     * value until the next loadPage.
     */
    public void reset() {
        if (tvTitle != null) {
            tvTitle.setText(0 + "条吐槽");
            mPage = 1;
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    public void onCommentThumb(int position) {
        if (mAdapter != null && mAdapter.getItem(position) != null) {
            mAdapter.getItem(position).resetThumb();
            // Positions passed in are data indexes, so the header count is added to get the
            // adapter position; for example, one header and position 2 notifies row 3.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    public void onDeleteItem(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (mAdapter != null && position >= 0 && position < mAdapter.getData().size())
            mAdapter.removeData(position);
    }
}
