/*
 * Runs a fixed sequence. onCreate builds the presenter and calls its onCreate. onViewCreated binds
 * the view, injects ARouter extras, creates the loading dialog, optionally registers for EventBus
 * and then runs the init hooks. onStart and onStop forward to the presenter, onDestroyView undoes
 * the EventBus registration and hides the loading, and onDestroy ends the presenter. The presenter
 * spans the whole fragment while the view can be rebuilt, so the findView setup runs again for
 * each new view.
 */
package com.garrolin.rb.libbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment counterpart of BasePresenterActivity: inflates getLayoutId(), binds views, injects
 * route extras from the arguments, routes EventBus events and owns a Gen-2 presenter built from
 * the type argument P through its constructor that takes the view.
 */
public abstract class BasePresenterFragment<P extends BaseRxPresenter> extends RxFragment {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Page counter that starts at 1, for subclasses that page their lists; nothing here advances
     * or resets it.
     */
    protected int mPage = 1;
    private P mPresenter;
    /**
     * Created in findView, so it is null until the first view exists, which is why showLoading
     * checks it.
     */
    private ProgressLoading mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate and before any view exists, so getPresenter() already works
        // in initView and the later hooks. A missing presenter type argument or a missing matching
        // constructor throws here.
        mPresenter = createPresenter();
        mPresenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same order as BaseActivity: views are bound before initView, initListener and initData.
        findView();
        initView();
        initListener();
        initData();
    }

    /**
     * Subclasses overriding this must call super, or the views stay unbound.
     */
    protected void findView() {
        // getView() is the view that onCreateView returned; it is not null here because findView
        // runs from onViewCreated.
        ButterKnife.bind(this, getView());
        ARouter.getInstance().inject(this);
        // A fresh loading dialog for each view, tied to the hosting activity.
        mLoading = ProgressLoading.create(getActivity());
        // Paired with the unregister in onDestroyView, which checks the same flag, so
        // isRegisterEventBus must give the same answer for as long as a view exists.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public void showLoading(boolean show) {
        // The call is ignored while no view has been set up yet.
        if (mLoading == null) return;
        if (show)
            mLoading.showLoading();
        else
            mLoading.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment, the mirror of onStart, where it starts after
        // super.
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Done here rather than in onDestroy, so a fragment on the back stack without a view gets
        // no events.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mLoading != null) {
            // Hides a loading that is still showing, so it does not outlive the view.
            mLoading.hideLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs once for the fragment, however many views were created and destroyed before it.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Delivered on the main thread and only while registered; null events are dropped before they
     * reach receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Override to return true to get events in receiveEvent; findView and onDestroyView each read
     * it.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // Walks from the concrete class up the generic superclasses and stops after the first
        // level that has a presenter type argument. Example: with B extends A and A extends
        // BasePresenterFragment<XPresenter>, the step at B finds a plain Class and moves on, and
        // the step at A finds XPresenter. At that level the last matching argument wins, because
        // the loop keeps overwriting.
        Class<?> presenterClass = null;
        Class<?> cls = getClass();
        while (presenterClass == null && cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseRxPresenter.class.isAssignableFrom((Class<?>) argument)) {
                        presenterClass = (Class<?>) argument;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        if (presenterClass == null) {
            throw new IllegalStateException("No presenter type argument on " + getClass().getName());
        }
        // Takes the first public one-argument constructor whose parameter type this fragment is an
        // instance of, such as one taking the screen's view interface. getConstructors has no
        // defined order, so with two such constructors the choice is not fixed.
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 1 && types[0].isInstance(this)) {
                try {
                    // Any reflection failure, including an exception thrown inside the
                    // constructor, comes out as a RuntimeException naming the presenter class.
                    return (P) constructor.newInstance(this);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create " + presenterClass.getName(), e);
                }
            }
        }
        // Reached when no public constructor accepts this fragment as its only argument.
        throw new RuntimeException(presenterClass.getName() + " has no constructor taking " + getClass().getName());
    }
}
