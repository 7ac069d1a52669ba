/*
 * Runs the requests of the likes screen. Each method shows the loading dialog, subscribes to a
 * MessageService call passed through BaseResponseTransformer, and tags that subscription with the
 * view. An answer first hides the dialog. Code "402", which cleanToken maps to 3, then clears the
 * stored token and opens the login route without calling the view. "200" reaches the view's
 * success callback, and any other code is shown as a toast. A failed stream hides the dialog,
 * shows a busy message and asks the view to cancel the tag; mView must be set before any method
 * runs, since the subscribe step uses it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.LikeIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.MessageImpl;
import com.garrolin.rb.service.services.MessageService;

/**
 * 喜欢我的 presenter
 */
public class LikePresenter extends BasePresenter<LikeIView> {
    private final ProgressLoading progressBar;
    private final Context mcontext;
    MessageService messageService;
    YbTokenService TokenService;

    public LikePresenter(Context context) {
        this.mcontext = context;
        // The dialog is built on this context, so showLoading does nothing while that context is a
        // finishing activity.
        progressBar = ProgressLoading.create(mcontext);
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    public void listNotices(String np, String ne, String nt) {
        progressBar.showLoading();
        // doOnSubscribe runs when the subscription starts, so the tag is stored before either
        // handler can ask the view to cancel it.
        messageService.listNotices(np, ne, nt).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("listNotices", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            // 3: token is no longer valid, go back to login
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    return;
                default:
                    break;

            }

            // Reached for every code other than "402"; any code but "200" also runs the view's
            // error callback, just as a network failure does.
            if (baseBean.getCode().equals("200")) {
                mView.listNoticesReturn(baseBean);
            } else {
                mView.listNoticesOnerrowReturn();
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            mView.listNoticesOnerrowReturn();
            mView.cancelRequest("listNotices");
        });
    }

    public void isJump(int id, String s) {
        progressBar.showLoading();
        // Uses the same key as the three-argument overload, so in a map like BaseMvpFragment's a
        // later call replaces the earlier tag and cancelRequest reaches only the newest.
        messageService.isJump(id).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("isJump", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    return;
                default:
                    break;

            }

            if (baseBean.getCode().equals("200")) {
                // Passes "" as the type, where the three-argument overload forwards its own.
                mView.isJumpReturn(baseBean, s, id, "");
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            // Unlike listNotices, a failure here calls no view callback beyond cancelling; the
            // user sees only the toast.
            mView.cancelRequest("isJump");
        });
    }

    /**
     * Same flow as isJump(int, String), but type is sent to the service and handed back to
     * isJumpReturn.
     */
    public void isJump(int id, String s, String type) {
        progressBar.showLoading();
        messageService.isJump(id, type).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("isJump", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    return;
                default:
                    break;

            }

            if (baseBean.getCode().equals("200")) {
                mView.isJumpReturn(baseBean, s, id, type);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            mView.cancelRequest("isJump");
        });
    }
}
