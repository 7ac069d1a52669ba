/*
 * Bottom sheet listing the paragraph comments of one segment of a chapter, with paged loading,
 * like and long-press actions, and a button that opens an InputDialog for writing a comment. The
 * dialog holds no loading logic: loadMore and the item callbacks go out through
 * OnDialogListListener, and the host pushes results back with refreshComments, resetItemThumb,
 * removeComment and clearComments. refreshComments replaces the comment count, page number and
 * segment and chapter ids with the host's values. Later callbacks and the input dialog use
 * whatever it last stored.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettingsManager;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.ui.adapter.SegmentCommentAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.data.UserSession;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.CommentCheckManager;
import com.garrolin.libservice.helper.manager.LoginManager;
import com.garrolin.libservice.widget.popup.PopupHelper;

import java.util.ArrayList;
import java.util.List;

public class SegmentCommentDialog extends BaseBottomDialog {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private SegmentCommentAdapter adapter;

    /**
     * Set only by refreshComments; it drives the title and the check for whether more pages
     * remain.
     */
    private int commentCount;
    private int segmentId;
    private String chapterId;
    public SegmentCommentDialog(@NonNull Context context, int segmentId, String chapterId,OnDialogListListener listener, OnInputListener inputListener) {
        super(context);
        onDialogListListener = listener;
        onInputListener = inputListener;
        this.segmentId = segmentId;
        this.chapterId = chapterId;
    }

    @Override
    public int getLayoutId() {
        return ReadSettingsManager.getInstance().isNightMode() ? R.layout.read_dialog_segment_dialog_night : R.layout.read_dialog_segment_dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    private void loadMore() {
        // The page is bumped before the request, so from page 1 the host is asked for page 2;
        // refreshComments later overwrites it with the page the host reports.
        page++;
        if (onDialogListListener != null) {
            onDialogListListener.onLoadMore(page, segmentId, chapterId);
        }
    }

    /**
     * The adapter parameter shadows the field, which is why the field is reached through
     * this.adapter.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ll_like) {
            if (onDialogListListener != null && this.adapter != null && this.adapter.getItem(position) != null)
                onDialogListListener.onItemChildClick(position, this.adapter.getItem(position).getCommentId(), R.id.ll_like, segmentId);
        }
    }

    private boolean onChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long press forwards the comment id, oid and current ids to the listener; the method
        // always returns false.
        if (onDialogListListener != null && this.adapter.getItem(position) != null)
            onDialogListListener.onItemLongClick(position, this.adapter.getItem(position).getCommentId(), segmentId, this.adapter.getItem(position).getOid(), chapterId);
        return false;
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 2340 px screen gives 2340*598/702
        // = 1993 px, whereas 598/702 alone would be 0.
        params.height = ScreenUtils.getScreenHeight() * 598 / 702;
        llContent.setLayoutParams(params);
        adapter = new SegmentCommentAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.j(R.id.ll_like);
        if (rvList.getItemAnimator() != null) {
            // Zero change duration lets notifyItemChanged in resetItemThumb redraw a row without
            // the change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemChildClickListener(this::onChildClick);
        adapter.setOnItemLongClickListener(this::onChildLongClick);
        // commentCount is set only by refreshComments, so unless that has already run, the title
        // starts at 0条段评.
        tvTitle.setText(commentCount+"条段评");
    }

    public void refreshComments(List<ParaComment> list, int page, int count, int segmentId, String chapterId) {
        if (list != null) {
            // Updates are dropped until the views are bound, since tvTitle is null before then; a
            // null list is ignored too.
            if (tvTitle != null) {
                this.segmentId = segmentId;
                this.chapterId = chapterId;
                commentCount = count;
                tvTitle.setText(commentCount+"条段评");
                this.page = page;
                // Page 1 goes through m1 and later pages through o; both then compare the loaded
                // size with the total. For example, 20 loaded of 25 calls J1, while 25 of 25 calls
                // L1(true).
                if (page == 1) {
                    adapter.m1(list);
                    if (adapter.getData().size() < count) adapter.J1();
                    else adapter.L1(true);
                } else {
                    adapter.o(list);
                    if (adapter.getData().size() < count) adapter.J1();
                    else adapter.L1(true);
                }
            }
        }
    }

    public void resetItemThumb(int position) {
        if (adapter != null && adapter.getItem(position) != null) {
            adapter.getItem(position).resetThumb();
            adapter.notifyItemChanged(position + adapter.X());
        }
    }

    public void removeComment(int position) {
        // Out-of-range positions, such as one from a list that has since shrunk, are ignored.
        if (adapter != null && position >= 0 && position < adapter.getData().size()) {
            adapter.O1(position);
        }
    }

    public void clearComments() {
        // Resetting page to 1 makes the next loadMore ask for page 2.
        if (tvTitle != null){
            tvTitle.setText(0 + "条段评");
            page = 1;
            adapter.m1(new ArrayList<>());
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_comment})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_comment) {
            // Logged-out users are sent to login; logged-in users who fail canComment get no
            // dialog and no message.
            if (UserSession.getInstance().isLoggedIn()) {
                if (CommentCheckManager.getInstance().canComment()) {
                    // The input dialog receives the segment and chapter ids current at tap time,
                    // which refreshComments may have changed since construction.
                    PopupHelper.showDialog(getContext(), true, new InputDialog(getContext(), onInputListener, segmentId, chapterId), null);
                }
            } else LoginManager.getInstance().toLogin();
        }
    }
}
