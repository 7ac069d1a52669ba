package com.garrolin.rb.ui.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.ui.activity.BookCommentActivity;

/**
 * The option sheet of someone else's comment: "举报" hands the comment's list position back to the
 * screen named by activityTag, which then opens the report reasons.
 */
public class BookCommentReport_Pop extends BaseFragmentDailog {
    private Activity activity;
    private String activityTag;
    private int position;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public BookCommentReport_Pop() {
    }

    public BookCommentReport_Pop(Activity activity, String activityTag, int position) {
        this.activity = activity;
        this.activityTag = activityTag;
        this.position = position;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.pop_bookcomment_report_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView pBookCommentReportReport = view.findViewById(R.id.pBookCommentReport_Txt_Report);
        TextView pBookCommentReportCancel = view.findViewById(R.id.pBookCommentReport_Txt_Cancel);
        pBookCommentReportReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the book comment list opens reports from here.
                if ("BookCommentActivity".equals(activityTag) && activity instanceof BookCommentActivity) {
                    ((BookCommentActivity) activity).clickBookCommentReportPopSure(position);
                }
            }
        });
        pBookCommentReportCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet along the bottom, full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
