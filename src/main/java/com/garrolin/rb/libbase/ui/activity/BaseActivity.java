package com.garrolin.rb.libbase.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gen-1 base screen: sets getLayoutId() as content, binds views, routes EventBus events when
 * isRegisterEventBus() says so, and disposes the requests in compositeDisposable on destroy.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Activity mActivity;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        compositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    public abstract int getLayoutId();

    /**
     * Whether this screen receives EventBus events; must give the same answer in onCreate and
     * onDestroy.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    /**
     * Whether the home screen (an activity of the given class) is open.
     */
    public boolean isHaveHomeActivitys(Class<?> home) {
        return AppManager.getInstance().hasActivity(home);
    }

    /**
     * Goes back to the home screen: finishes every open activity but those of the given class.
     */
    public void finishActivityBackHome(Class<?> home) {
        AppManager.getInstance().finishAllExcept(home);
    }

    /**
     * Closes the open screens of the given class.
     */
    public void finishActivity(Class<?> cls) {
        AppManager.getInstance().finishActivity(cls);
    }

    protected void receiveStickyEvent(Event event) {
    }
}
