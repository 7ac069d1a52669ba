/*
 * Base for popups that slide up from the bottom. getImplLayoutId passes on the subclass's
 * getLayoutId, and views are bound after the content is added. intView, initListener and initData
 * then run in that order when the popup content is set up. applyScheduler gives subclasses an
 * RxJava transformer for ServerResult requests. It applies RxUtil scheduling, turns network and
 * parse failures into ServerException codes, and unwraps the payload or throws on error codes. The
 * nested interfaces are the callback types that dialogs and their callers use.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseBottomDialog extends BottomPopupView {
    protected OnCommonListener onCommonListener;
    protected OnDialogListListener onDialogListListener;
    protected OnInputListener onInputListener;
    protected OnCommonClickListener onCommonClickListener;
    protected int mPage = 1;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding runs after super.addInnerContent has added the layout views, so the bound fields
        // can find them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        intView();
        initListener();
        initData();
    }

    /**
     * errorResult is applied before map, so it only remaps failures from the upstream. A
     * ServerException thrown inside map(serverResult()) goes straight downstream without being
     * remapped.
     */
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return upstream -> upstream.compose(RxUtil.applyScheduler())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    /**
     * Timeouts become 1024 and refused connections 2048. Gson read or syntax errors become 4096,
     * and HTTP errors whose message starts with "HTTP 504" become 16384. Any other throwable, such
     * as an HTTP 404, is passed on unchanged.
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
     * Codes 200 and 0 return the data, or throw 256 if it is null. Code 400 keeps the server's
     * code and message; 401 becomes 8192, 402 becomes 512 and 500 becomes 2048. Any other code,
     * for example 403, throws with that code and the server's message.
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
                throw new ServerException(512, "用户未登陆");
            } else if (code == 500)
                throw new ServerException(2048, "服务器异常");
            throw new ServerException(code, serverResult.getMsg());
        };
    }

    public abstract int getLayoutId();

    public abstract void intView();

    public abstract void initData();

    public abstract void initListener();

    public interface OnDialogListListener {
        void onItemClick(int typePosition, int itemPosition);

        void onItemChildClick(int typePosition, int itemPosition, int id, int status);

        void onItemLongClick(int typePosition, int itemPosition, int status, String content, String createTime);

        void onLoadMore(int loadType, int typePosition, String extra);
    }

    public interface OnInputListener {
        void onComment(String title, int chapId, String content);
    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }

    public interface OnCommonClickListener {
        void onClick(int position);
    }
}
