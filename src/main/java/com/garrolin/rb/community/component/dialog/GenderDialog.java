/*
 * Bottom sheet with three choice rows and a cancel row. It colours the row that matches the value
 * it was given, and reports the tapped row to the caller before closing. The constructor stores
 * the listener and the value, intView colours one row, and onClick routes taps. Choice rows report
 * their own view id through onCommonClickListener, but cancel goes through the separate
 * onCommonListener, so a caller that sets only one of the two hears only those taps.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * 性别弹窗
 */
public class GenderDialog extends BaseBottomDialog {
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_option_third)
    TextView tvOptionThird;

    /**
     * Compared in intView, where only "1" and "2" pick one of the first two rows.
     */
    private String mSex;

    public GenderDialog(Context context, String sex,OnCommonClickListener onCommonClickListener) {
        super(context);
        this.onCommonClickListener = onCommonClickListener;
        this.mSex = sex;
    }

    public int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public void initData() {

    }

    @Override
    public void intView() {
        // TextUtils.equals treats null as unequal to both strings, so null, "" or any other value
        // falls to the else branch and colours tvOptionThird.
        if(TextUtils.equals(mSex,"1")){
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }else if(TextUtils.equals(mSex,"2")){
            tvOther.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }else{
            tvOptionThird.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.tv_option,R.id.tv_other, R.id.tv_cancel,R.id.tv_option_third})
    public void onClick(View view) {
        // Each branch checks its listener for null and then always dismisses, so the sheet closes
        // even when no listener was set.
        switch (view.getId()) {
            case R.id.tv_option:
                if (onCommonClickListener != null)
                    onCommonClickListener.onClick(R.id.tv_option);
                dismiss();
                break;
            case R.id.tv_other:
                if (onCommonClickListener != null)
                    onCommonClickListener.onClick(R.id.tv_other);
                dismiss();
                break;
            case R.id.tv_cancel:
                if (onCommonListener != null)
                    onCommonListener.onCancel();
                dismiss();
                break;
            case R.id.tv_option_third:
                if (onCommonClickListener != null)
                    onCommonClickListener.onClick(R.id.tv_option_third);
                dismiss();
                break;
            default:
                break;
        }
    }
}
