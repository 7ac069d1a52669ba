/*
 * Asks once before the comment shown on the detail screen is deleted: cancel only closes the
 * dialog, while 删除 passes the stored comment id to the screen's clickCommentDelete and then
 * closes. The screen and the id are set only by the two-argument constructor, so that is the one
 * to show it with.
 */
package com.garrolin.rb.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

/**
 * 评论详情中删除评论本身的确认弹窗: the question with cancel and confirm; confirm hands the action to the screen.
 */
public class BookCommentDelete3_Pop extends BaseFragmentDailog {
    private BookCommentDetailActivity activity;
    private String commentId;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public BookCommentDelete3_Pop() {
    }

    /**
     * Keeps the detail screen and the comment id until the confirm click passes them on.
     */
    public BookCommentDelete3_Pop(BookCommentDetailActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.pop_common_sure_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView pCommonSureTittle = view.findViewById(R.id.pCommonSure_Txt_Tittle);
        TextView pCommonSureCancel = view.findViewById(R.id.pCommonSure_Txt_Cancel);
        TextView pCommonSureSure = view.findViewById(R.id.pCommonSure_Txt_Sure);
        // The layout is shared by several confirm dialogs, so the question and the confirm label
        // are set here; cancel keeps the layout's own text.
        pCommonSureTittle.setText("确定删除这条评论吗？");
        pCommonSureSure.setText("删除");
        pCommonSureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pCommonSureSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCommentDelete is the detail screen's handler for the comment itself;
                // BookCommentDelete_Pop calls clickItemCommentDelete for a reply instead.
                activity.clickCommentDelete(commentId);
                dismiss();
            }
        });
    }
}
