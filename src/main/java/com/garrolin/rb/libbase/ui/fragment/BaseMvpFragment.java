package com.garrolin.rb.libbase.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.libbase.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于MVP的BaseFragment: inflates getLayoutId(), binds views, then calls afterViews, where the
 * subclass creates mPresenter. Requests are tagged and cancelled like in BaseMvpActivity.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends RxFragment implements BaseView {
    public T mPresenter;
    public Map<String, WeakReference<Disposable>> requestMap = new HashMap<>();
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Only a presenter assigned before this point gets bound to the fragment lifecycle.
        if (mPresenter != null) {
            mPresenter.bindLifeCycle(RxLifecycleAndroid.bindFragment(lifecycle()));
        }
        afterViews();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Weakly kept under key, so the map never keeps a request alive; the request is disposed with
     * the view.
     */
    @Override
    public void setRequestTag(String key, Disposable disposable) {
        requestMap.put(key, new WeakReference<>(disposable));
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes the request tagged key; false for an unknown, collected or already disposed one.
     */
    @Override
    public boolean cancelRequest(String key) {
        WeakReference<Disposable> reference = requestMap.get(key);
        if (reference != null && reference.get() != null && !reference.get().isDisposed()) {
            compositeDisposable.remove(reference.get());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        compositeDisposable.clear();
        requestMap.clear();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterViews();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }
}
