/*
 * Popup for shelf options: manage, history and switching between grid and list layout. ButterKnife
 * binds it when the popup content is created. It reads and flips the shelf layout flag stored
 * through HawkManger. Choices go to OnOptionClickListener, and every option closes the popup;
 * rl_content closes it without a callback.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.rb.R;
import com.garrolin.rb.util.manager.HawkManger;

/**
 * Describe：书架选项
 */
public class ShelfOptionDialog extends PositionPopupView {
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private OnOptionClickListener onOptionClickListener;

    public ShelfOptionDialog(@NonNull Context context, OnOptionClickListener onOptionClickListener) {
        super(context);
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shell_manager;
    }

    /**
     * ButterKnife binds after super.initPopupContent, so the fields are usable only from that
     * point. The label shows the current stored layout: a vertical flag gives "宫格模式" and the
     * selected state.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        if (HawkManger.getInstance().isShellVertical()) {
            tvLayout.setText("宫格模式");
            tvLayout.setSelected(true);
        } else {
            tvLayout.setText("列表模式");
            tvLayout.setSelected(false);
        }
    }

    /**
     * One handler for the background and the three options. Each option invokes the listener only
     * if one was given, and closes the popup in every case.
     */
    @OnClick({R.id.rl_content, R.id.tv_manage, R.id.tv_record, R.id.tv_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content: // 关闭
                dismiss();
                break;
            case R.id.tv_manage: // 管理
                if (onOptionClickListener != null) {
                    onOptionClickListener.onMangeClick();
                }
                dismiss();
                break;
            case R.id.tv_record: // 记录
                if (onOptionClickListener != null) {
                    onOptionClickListener.onRecordClick();
                }
                dismiss();
                break;
            // The stored flag is flipped only when a listener exists, and the new value is read
            // back and passed on. For example, a stored true becomes false, and onLayoutClick
            // receives false.
            case R.id.tv_layout: // 切换排列方式
                if (onOptionClickListener != null) {
                    HawkManger.getInstance().setShellVertical(!HawkManger.getInstance().isShellVertical());
                    onOptionClickListener.onLayoutClick(HawkManger.getInstance().isShellVertical());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnOptionClickListener {
        void onMangeClick();

        void onRecordClick();

        void onLayoutClick(boolean isVertical);
    }
}
