package com.garrolin.rb.libbase.base.activity;

import android.os.Bundle;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseActivity that owns a Gen-2 presenter. The presenter class is the type argument P; it is
 * built through its one-argument constructor that takes the view, before the layout and the init
 * hooks run, and it follows this activity's lifecycle.
 */
public abstract class BasePresenterActivity<P extends BaseRxPresenter> extends BaseActivity {
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because initData already calls getPresenter().
        mPresenter = createPresenter();
        mPresenter.onCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<P> presenterClass = (Class<P>) presenterClass(getClass());
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 1 && types[0].isInstance(this)) {
                try {
                    return (P) constructor.newInstance(this);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create " + presenterClass.getName(), e);
                }
            }
        }
        throw new RuntimeException(presenterClass.getName() + " has no constructor taking " + getClass().getName());
    }

    /**
     * The P of the nearest superclass that is BasePresenterActivity&lt;P&gt;.
     */
    private static Class<?> presenterClass(Class<?> cls) {
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) type;
                for (Type argument : parameterized.getActualTypeArguments()) {
                    if (argument instanceof Class && BaseRxPresenter.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("No presenter type argument");
    }
}
