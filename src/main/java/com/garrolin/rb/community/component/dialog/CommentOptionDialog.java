package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;
import com.garrolin.rb.util.manager.UserManager;

/**
 * Options of a comment in a blog, opened level with the tapped comment. The blog's owner can pin
 * or unpin a top-level comment and delete any comment; the writer of a comment can delete it;
 * everyone else can report it. The listener gets the comment's list position, its reply id and its
 * level (2 a comment, 3 a reply).
 */
public class CommentOptionDialog extends BasePositionDialog {
    private static final int TYPE_COMMENT = 2;

    RelativeLayout rlItem;
    TextView tvTop;
    TextView tvDelete;
    TextView tvReport;

    private int topMargin;
    private boolean isOwner;
    private boolean isTop;
    private int position;
    private int replyId;
    private int type;
    private BlogComment comment;
    private OnOptionClickListener onOptionClickListener;

    public CommentOptionDialog(Context context, int topMargin, boolean isOwner, boolean isTop, int position, int replyId,
                               int type, BlogComment comment, OnOptionClickListener onOptionClickListener) {
        super(context, null);
        this.topMargin = topMargin;
        this.isOwner = isOwner;
        this.isTop = isTop;
        this.position = position;
        this.replyId = replyId;
        this.type = type;
        this.comment = comment;
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment_option;
    }

    @Override
    protected void intView() {
        rlItem = findViewById(R.id.rl_item);
        tvTop = findViewById(R.id.tv_top);
        tvDelete = findViewById(R.id.tv_delete);
        tvReport = findViewById(R.id.tv_report);
        // Level with the tapped comment, 6dp below its top.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        layoutParams.topMargin = topMargin + SizeUtils.dp2px(6);
        rlItem.setLayoutParams(layoutParams);
        boolean isWriter = comment != null && TextUtils.equals(String.valueOf(comment.getCmUserId()), UserManager.getInstance().getUserId());
        tvTop.setVisibility(isOwner && type == TYPE_COMMENT ? View.VISIBLE : View.GONE);
        tvTop.setText(isTop ? "取消置顶" : "置顶");
        tvDelete.setVisibility(isOwner || isWriter ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(isOwner || isWriter ? View.GONE : View.VISIBLE);
        tvTop.setOnClickListener(v -> {
            if (onOptionClickListener != null) {
                // Asks for the opposite of the current state.
                onOptionClickListener.onTop(position, replyId, type, !isTop, comment);
            }
            dismiss();
        });
        tvDelete.setOnClickListener(v -> {
            if (onOptionClickListener != null) {
                onOptionClickListener.onDelete(position, replyId, type, comment);
            }
            dismiss();
        });
        tvReport.setOnClickListener(v -> {
            if (onOptionClickListener != null) {
                onOptionClickListener.onReport(position, replyId, type);
            }
            dismiss();
        });
    }

    public interface OnOptionClickListener {
        void onDelete(int position, int levelPosition, int commentPosition, BlogComment comment);

        void onTop(int position, int levelPosition, int commentPosition, boolean isTop, BlogComment comment);

        void onReport(int position, int levelPosition, int commentPosition);
    }
}
