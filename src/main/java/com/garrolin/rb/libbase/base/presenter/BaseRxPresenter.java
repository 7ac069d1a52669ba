/*
 * Presenter base that acts as an RxLifecycle provider for its own lifecycle. onCreate, onStart,
 * onStop and onDestroy push the matching PresenterEvent into a BehaviorSubject, and streams
 * composed with bindUntilEvent complete when the chosen event arrives. A separate PublishSubject
 * lets subclasses end streams on their own events through bindEvent and unbindEvent.
 * applyScheduler unwraps ServerResult requests, maps failures to ServerException codes and, on
 * code 402, clears the token and opens the login route.
 */
package com.garrolin.rb.libbase.base.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.base.rx.PresenterEvent;
import com.garrolin.rb.libbase.base.rx.RxLifecycleAndroid;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseRxPresenter<IV extends IBaseView, IM extends IBaseModel> extends BasePresenter<IV, IM> implements LifecycleProvider<PresenterEvent> {
    /**
     * Keeps the latest lifecycle event and replays it to new subscribers. A bindUntilEvent call
     * made while that same event is the latest one therefore ends its stream at once.
     */
    private final BehaviorSubject<PresenterEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Keeps no last value and only unbindEvent pushes into it, so a call ends only the streams
     * bound before it.
     */
    private final PublishSubject<Object> mPublishLifecycleSubject = PublishSubject.create();
    protected ProgressLoading mLoading;

    public BaseRxPresenter(IV view, IM model) {
        super(view, model);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventCreate() {
        return bindUntilEvent(PresenterEvent.CREATE);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStart() {
        return bindUntilEvent(PresenterEvent.START);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStop() {
        return bindUntilEvent(PresenterEvent.STOP);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }

    @Override
    public Observable<PresenterEvent> lifecycle() {
        return mLifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindPresenter(mLifecycleSubject);
    }

    /**
     * Pairs with unbindEvent: a stream composed with bindEvent(x) completes when unbindEvent is
     * later called with an object equal to x.
     */
    protected final <T> LifecycleTransformer<T> bindEvent(Object event) {
        return RxLifecycle.bindUntilEvent(mPublishLifecycleSubject, event);
    }

    protected final void unbindEvent(Object event) {
        mPublishLifecycleSubject.onNext(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void onStop() {
        // Stop and destroy are emitted before super runs, so bound streams end before
        // BasePresenter's own teardown. Create and start are emitted after super has run.
        mLifecycleSubject.onNext(PresenterEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(PresenterEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Failures are remapped before map runs, so a ServerException thrown by serverResult reaches
     * the subscriber as it is.
     */
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return upstream -> upstream.compose(RxUtil.applyScheduler())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    /**
     * Timeouts become 1024 and refused connections 2048. Gson errors become 4096, and HTTP errors
     * that start with "HTTP 504" become 16384. Anything else is passed on unchanged.
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return throwable -> {
            // 超时和服务器未响应
            if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException)
                return Observable.error(new ServerException(1024, "连接超时，请检查网络！"));
                // 服务器无法访问
            else if (throwable instanceof ConnectException)
                return Observable.error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
            else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException)
                return Observable.error(new ServerException(4096, "Json解析失败，请联系官方客服！"));
            else if (throwable instanceof HttpException && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().startsWith("HTTP 504"))
                return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));

            return Observable.error(throwable);

        };
    }

    /**
     * Codes 200 and 0 return the data, or throw 256 if it is null. Codes 400 and unknown codes
     * keep the server's code and message. 401 becomes 8192, 402 becomes 512, 199 becomes 32768 and
     * 500 becomes 2048.
     */
    private <T> Function<ServerResult<T>, T> serverResult() {
        return serverResult -> {
            int code = serverResult.getCode();
            if (code == 200 || code == 0) {
                T data = serverResult.getData();
                if (data == null)
                    throw new ServerException(256, "数据为空");
                return data;
            }
            if (code == 400)
                throw new ServerException(serverResult.getCode(), serverResult.getMsg());
            else if (code == 401)
                throw new ServerException(8192, "没有权限");
            else if (code == 402) {
                // 登录失效：清除令牌并跳转登录页
                TokenManager.getInstance().clearToken();
                // Navigation is requested before the throw, so the subscriber still gets
                // ServerException 512 after the login screen opens.
                ARouter.getInstance()
                        .build("/user/rblogin")
                        .navigation();
                throw new ServerException(512, "用户未登陆");
            } else if (code == 199)
                throw new ServerException(32768, "用户已注销");
            else if (code == 500)
                throw new ServerException(2048, "服务器异常");
            throw new ServerException(code, serverResult.getMsg());
        };
    }
}
