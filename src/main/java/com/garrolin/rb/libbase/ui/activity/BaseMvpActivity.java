/*
 * Base activity for screens driven by a presenter of type T. On creation it registers with
 * ActivityManager, ties the presenter's Rx work to the activity lifecycle and sets up the
 * tag-to-request map. It then injects ARouter fields and finally calls afterViews. Requests
 * registered with setRequestTag can be cancelled by tag, and the map is cleared on destroy.
 */
package com.garrolin.rb.libbase.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ActivityManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于MVP的BaseActivity
 */

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    private ProgressLoading mLoadingDialog;
    BaseApplication baseApplication;
    /**
     * Keyed by request tag. Values are weak references, so the map does not keep a finished
     * request reachable, and reusing a tag replaces the earlier entry.
     */
    public Map<String, WeakReference<Disposable>> requestMap;
    public abstract void afterViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
        // Binding only happens if mPresenter is already set when super.onCreate returns; a
        // presenter assigned afterwards gets no lifecycle binding.
        if (mPresenter != null) {
            mPresenter.bindLifeCycle(RxLifecycleAndroid.bindActivity(lifecycle()));
        }
        initDisposable();
        // Injection runs before afterViews so subclass setup can read routed fields, and after
        // initDisposable so requests started there can be tagged.
        ARouter.getInstance().inject(this);
        afterViews();
    }

    public T mPresenter;

    private void initDisposable() {
        if (requestMap == null) {
            synchronized (BaseMvpActivity.class) {
                if (requestMap == null) {
                    requestMap = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void setRequestTag(String key, Disposable disposable) {
        if (requestMap != null) {
            WeakReference<Disposable> weakReference = new WeakReference<>(disposable);
            requestMap.put(key, weakReference);
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public boolean cancelRequest(String key) {
        if (requestMap != null) {
            WeakReference<Disposable> tWeakReference = requestMap.get(key);
            // Returns true only for a tag whose disposable is still reachable and not yet
            // disposed; the map entry itself stays in place.
            if (tWeakReference != null && tWeakReference.get() != null && !tWeakReference.get().isDisposed()) {
                compositeDisposable.remove(tWeakReference.get());
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestMap.clear();
    }

    public void addActivityLifeCallBack() {
        if (baseApplication == null) {
            baseApplication = (BaseApplication) getApplication();
        }
        baseApplication.addActivityLifeCallBack();
    }

    /**
     * Relies on baseApplication, which only addActivityLifeCallBack assigns, so that method must
     * be called first.
     */
    public Activity getLoginAuthContext() {
        return baseApplication.getLoginAuthContext();
    }
}
