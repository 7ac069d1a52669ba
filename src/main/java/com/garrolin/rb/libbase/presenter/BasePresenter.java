/*
 * Base presenter that holds a view and offers helpers for network calls. applyScheduler makes a
 * ServerResult stream run on RxUtil's schedulers and turns transport and parsing failures into
 * ServerException with fixed codes. It then checks each result's code: only success codes with
 * data pass, and every other case raises ServerException. A 402 code also clears the stored token
 * and opens the login route. mView must be set before checkNetWork is called.
 */
package com.garrolin.rb.libbase.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.utils.NetCheckUtil;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class BasePresenter<T extends BaseView> {

    public T mView;
    private LifecycleTransformer<Object> objectLifecycleTransformer;

    public void bindLifeCycle(LifecycleTransformer<Object> lifeCycle) {
        this.objectLifecycleTransformer = lifeCycle;
    }

    /**
     * When offline, the view's onError gets the message before false is returned, so callers only
     * need to stop.
     */
    protected Boolean checkNetWork() {
        if (NetCheckUtil.isConnectNet(BaseApplication.context)) {
            return true;
        } else {
            this.mView.onError("网络不可用");
            return false;
        }
    }

    protected <T> ObservableTransformer<ServerResult<T>, ServerResult<T>> applyScheduler() {
        // onErrorResumeNext comes before map, so the exceptions that serverResult throws reach the
        // subscriber as they are and are not remapped.
        return observable -> observable.compose(RxUtil.applyScheduler())
            .onErrorResumeNext(errorResult())
            .map(serverResult());
    }




    /**
     * Example: a SocketTimeoutException becomes ServerException 1024. Any throwable that matches
     * no branch is passed on unchanged.
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return throwable -> {
            if (throwable instanceof SocketTimeoutException ||
                    throwable instanceof TimeoutException) {
                return Observable
                        .error(new ServerException(1024,
                                "连接超时，请检查网络！"));
            } else if (throwable instanceof ConnectException) {
                return Observable
                    .error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
            } else if (throwable instanceof JsonIOException
                    || throwable instanceof JsonSyntaxException) {
                return Observable
                    .error(new ServerException(4096, "Json解析失败，请联系官方客服！"));
            } else if (throwable instanceof HttpException && !TextUtils.isEmpty(throwable
                        .getMessage())
                        && throwable.getMessage().startsWith("HTTP 504")) {
                return Observable
                        .error(new ServerException(16384, "数据加载失败，请检查网络设置"));
            }
            return Observable.error(throwable);
        };
    }


    private <T> Function<ServerResult<T>, ServerResult<T>> serverResult() {
        return result -> {
            // Codes 0 and 200 count as success, but a null data field still fails with 256.
            switch (result.getCode()) {
                case 0:
                case 200:
                    if (result.getData() == null) {
                        throw new ServerException(256, "数据为空");
                    }
                    break;
                // 400 keeps the server's own code and message, which is the same result as the
                // default branch.
                case 400:
                    throw new ServerException(result.getCode(), result.getMsg());
                case 401:
                    throw new ServerException(8192, "没有权限");
                case 402:
                    // The token is cleared and the login screen is opened before the throw, so
                    // these happen even though the subscriber receives an error.
                    TokenManager.getInstance().clearToken();
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    throw new ServerException(512, "用户未登陆");
                case 199:
                    throw new ServerException(32768, "用户已注销");
                case 500:
                    // 500 reuses 2048, the same code as a failed connection, so callers cannot
                    // tell the two apart by code.
                    throw new ServerException(2048, "服务器异常");
                default:
                    throw new ServerException(result.getCode(), result.getMsg());
            }
            return result;
        };
    }
}
