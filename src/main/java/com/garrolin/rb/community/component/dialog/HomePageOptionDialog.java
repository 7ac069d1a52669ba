/*
 * Positioned popup with a report action. Tapping the report row calls the caller's
 * OnOptionClickListener and then closes the popup, while tapping the content area only closes it.
 * Clicks on any other id are ignored.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.rb.R;

/**
 * 主页选项弹窗
 */
public class HomePageOptionDialog extends PositionPopupView {

    private OnOptionClickListener onOptionClickListener;

    public HomePageOptionDialog(@NonNull Context context,OnOptionClickListener onOptionClickListener) {
        super(context);
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding attaches the rl_content and tv_report click handlers, and without it onClick is
        // never called.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_homepage_option;
    }

    @OnClick({R.id.rl_content, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_content:
                dismiss();
                break;
            case R.id.tv_report:
                // A null listener is allowed, and the popup still dismisses.
                if(onOptionClickListener != null){
                    onOptionClickListener.onOptionClick();
                }
                dismiss();
                break;
        }
    }



    /**
     * The callback takes no arguments, so the caller learns only that report was chosen.
     */
    public interface OnOptionClickListener{
        void onOptionClick();
    }
}
