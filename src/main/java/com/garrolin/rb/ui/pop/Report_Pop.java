package com.garrolin.rb.ui.pop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.service.bean.ReportTypeBean;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情中举报一条评论: one report reason is chosen from the list, and confirm sends its code with the comment id
 * through the screen.
 */
public class Report_Pop extends BaseFragmentDailog {
    private static final String[][] REPORT_TYPES = {
            {"1", "色情低俗"}, {"2", "政治敏感"}, {"3", "违法犯罪"}, {"4", "垃圾广告"}, {"5", "辱骂攻击"}, {"6", "其他"}};

    /** Where the chosen reason goes: the screen's checkReport(typeCode, commentId). */
    interface OnReport {
        void checkReport(String typeCode, String commentId);
    }

    private OnReport activity;
    private String commentId;
    private List<ReportTypeBean> listReportType;
    private List<TextView> listTypeView;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public Report_Pop() {
    }

    public Report_Pop(BookCommentDetailActivity activity, String commentId) {
        this(activity::checkReport, commentId);
    }

    Report_Pop(OnReport activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.pop_report_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout pReportTypes = view.findViewById(R.id.pReport_Layout_Types);
        TextView pReportCancel = view.findViewById(R.id.pReport_Txt_Cancel);
        TextView pReportSure = view.findViewById(R.id.pReport_Txt_Sure);
        listReportType = new ArrayList<>();
        listTypeView = new ArrayList<>();
        for (String[] type : REPORT_TYPES) {
            ReportTypeBean bean = new ReportTypeBean();
            bean.setTyprCode(type[0]);
            bean.setTypeName(type[1]);
            listReportType.add(bean);
            TextView typeView = new TextView(getContext());
            typeView.setText(type[1]);
            typeView.setTextSize(15);
            typeView.setGravity(Gravity.CENTER_VERTICAL);
            typeView.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
            final int position = listReportType.size() - 1;
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(position);
                }
            });
            pReportTypes.addView(typeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44)));
            listTypeView.add(typeView);
        }
        selectType(-1);
        pReportCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pReportSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listReportType.size(); i++) {
                    if (listReportType.get(i).isTypeClickState()) {
                        activity.checkReport(listReportType.get(i).getTyprCode(), commentId);
                        dismiss();
                        return;
                    }
                }
                ToastUtils.showShort("请选择举报类型");
            }
        });
    }

    /**
     * Exactly one reason is marked, or none for -1.
     */
    private void selectType(int position) {
        for (int i = 0; i < listReportType.size(); i++) {
            listReportType.get(i).setTypeClickState(i == position);
            listTypeView.get(i).setTextColor(i == position ? Color.parseColor("#EB6EA5") : Color.parseColor("#333333"));
        }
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
