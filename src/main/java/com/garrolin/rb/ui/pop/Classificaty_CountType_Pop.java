package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.ui.fragment.ClassificationFragment;

import java.util.List;

/**
 * The list of count types (周榜, 月榜 ...) of a rank, dropped below the control that opened it; the
 * current one is highlighted, and a tap hands its position to the classification page.
 */
public class Classificaty_CountType_Pop extends PopupWindow {
    private Context mContext;
    private ClassificationFragment fragment;
    private int popupGravity = Gravity.BOTTOM;

    public Classificaty_CountType_Pop(Context context) {
        super(context);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_classification_counttype_layout, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * type 1 is the classification page, the one screen that uses this list.
     */
    public void setData(int type, ClassificationFragment fragment, List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> list, String nowState) {
        this.fragment = fragment;
        LinearLayout pCountTypeList = getContentView().findViewById(R.id.pCountType_Layout_List);
        pCountTypeList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView typeView = new TextView(mContext);
            typeView.setText(list.get(i).getText());
            typeView.setTextSize(14);
            typeView.setGravity(Gravity.CENTER);
            typeView.setTextColor(TextUtils.equals(nowState, list.get(i).getText()) ? Color.parseColor("#EB6EA5") : Color.parseColor("#333333"));
            final int position = i;
            typeView.setOnClickListener(v -> {
                if (type == 1 && this.fragment != null) {
                    this.fragment.clickCountType(position);
                }
            });
            pCountTypeList.addView(typeView, new LinearLayout.LayoutParams(SizeUtils.dp2px(96), SizeUtils.dp2px(40)));
        }
    }

    /**
     * Where the list opens against its anchor; Gravity.BOTTOM is below it.
     */
    public Classificaty_CountType_Pop setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    /**
     * Opens the list at the view with this id on the classification page.
     */
    public void showPopupWindow(int anchorViewId) {
        View anchor = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(anchorViewId);
        if (anchor == null) {
            return;
        }
        if (popupGravity == Gravity.TOP) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }
}
