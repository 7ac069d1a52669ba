package com.garrolin.rb.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.ui.fragment.child.SearchSearchFragment;

/**
 * 清空搜索历史的确认弹窗: the question with cancel and confirm; confirm hands the action to the screen.
 */
public class SearchClearHistory_Pop extends BaseFragmentDailog {
    private SearchSearchFragment fragment;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public SearchClearHistory_Pop() {
    }

    public SearchClearHistory_Pop(SearchSearchFragment fragment) {
        this.fragment = fragment;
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
        pCommonSureTittle.setText("确定清空全部搜索历史吗？");
        pCommonSureSure.setText("清空");
        pCommonSureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismissSearchClearHistory_Pop();
            }
        });
        pCommonSureSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.clickSearchClearHistory_Pop();
            }
        });
    }
}
