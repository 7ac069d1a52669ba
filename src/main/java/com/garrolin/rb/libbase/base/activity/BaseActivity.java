/*
 * Base screen for subclasses. onCreate sets the layout from getLayoutId, adds the activity to
 * AppManager, then runs findView, initView, initListener and initData in that order. findView
 * binds ButterKnife views and ARouter fields, sets a white status bar with dark icons, creates the
 * loading dialog and, if isRegisterEventBus is true, subscribes to EventBus. onDestroy
 * unsubscribes under the same check. Subclasses receive events through receiveEvent on the main
 * thread.
 */
package com.garrolin.rb.libbase.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Page counter that starts at 1; subclasses use it for paged loading.
     */
    protected int mPage = 1;
    private ProgressLoading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before findView because binding needs the views to exist.
        setContentView(getLayoutId());
        AppManager.getInstance().addActivity(this);
        findView();
        initView();
        initListener();
        initData();
    }

    /**
     * An override that skips super leaves views unbound and mLoading null, so showLoading would
     * then throw a NullPointerException.
     */
    protected void findView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .init();
        mLoading = ProgressLoading.create(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public void showLoading(boolean show) {
        if (show)
            mLoading.showLoading();
        else
            mLoading.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same flag as registration, so isRegisterEventBus has to return the same value
        // for the whole life of the activity.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * 获取布局ID
     *
     * @return id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置监听
     */
    protected void initListener() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 是否EventBus监听
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 接收EventBus
     *
     * @param event
     */
    protected void receiveEvent(Event event) {
    }
}
