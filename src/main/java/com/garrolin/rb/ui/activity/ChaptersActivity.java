/*
 * Activity with no layout, since getLayoutId returns 0, and an empty initView.
 */
package com.garrolin.rb.ui.activity;

import com.garrolin.rb.libbase.base.activity.BaseActivity;

public class ChaptersActivity extends BaseActivity {

    /**
     * 获取页面布局文件
     *
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }


}
