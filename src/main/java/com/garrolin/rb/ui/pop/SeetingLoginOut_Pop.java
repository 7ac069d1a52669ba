package com.garrolin.rb.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.ui.activity.SettingActivity;

/**
 * 设置页退出登录的确认弹窗: the question with cancel and confirm; confirm hands the action to the screen.
 */
public class SeetingLoginOut_Pop extends BaseFragmentDailog {
    private SettingActivity activity;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public SeetingLoginOut_Pop() {
    }

    public SeetingLoginOut_Pop(SettingActivity activity) {
        this.activity = activity;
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
        pCommonSureTittle.setText("确定退出登录吗？");
        pCommonSureSure.setText("退出");
        pCommonSureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pCommonSureSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loginout();
                dismiss();
            }
        });
    }
}
