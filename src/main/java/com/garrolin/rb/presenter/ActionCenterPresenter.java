/*
 * Presenter for the activity center that loads one page of notices for a user through
 * MessageService and reports the result to the view. The request takes the same path as the other
 * presenters: loading dialog, BaseResponseTransformer, Disposable tagged 'listNotices' on the
 * view, then a token check with ClearTokenUtils before the success or error callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ActionCenterIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.service.impl.MessageImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.MessageService;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*
 *活动中心
 * */
public class ActionCenterPresenter extends BasePresenter<ActionCenterIView> {
    UserService userService;
    MessageService messageService;
    YbTokenService TokenService;
    /**
     * progressBar
     */
    private final ProgressLoading progressBar;
    /**
     * 上下文对象
     */
    private final Context mcontext;

    public ActionCenterPresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    /*
     * listNotices
     * */
    public void listNotices(String pageNum, String pageSize, String toUserId) {
        // pageNum, pageSize and toUserId are passed to the service as given, with no checks here.
        progressBar.showLoading();
        messageService.listNotices(pageNum, pageSize, toUserId)
                .compose(new BaseResponseTransformer<ListNoticesBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The view keeps the Disposable under 'listNotices', so it can cancel the
                        // request; the error path cancels this tag.
                        mView.setRequestTag("listNotices", disposable);
                    }
                })
                .subscribe(new Consumer<ListNoticesBean>() {
                    @Override
                    public void accept(ListNoticesBean listNoticesBean) {
                        // The dialog is hidden first, so it closes even when the token check below
                        // leaves early.
                        progressBar.hideLoading();
                        //验证是否正确
                        int count = ClearTokenUtils.cleanToken(mcontext, String.valueOf(listNoticesBean.getCode()), listNoticesBean.getMsg());
                        // When cleanToken returns 3, the message is shown, the token is cleared
                        // and login opens; the code check below is skipped.
                        switch (count) {
                            case 3:
                                ToastUtils.showShort(listNoticesBean.getMsg());
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                return;
                        }
                        // Only code '200' counts as success; any other code gives the error
                        // callback and shows the server message.
                        if (listNoticesBean.getCode().equals("200")) {
                            mView.listNoticesReturn(listNoticesBean);
                        } else {
                            mView.listNoticesOnerrowReturn();
                            ToastUtils.showShort(listNoticesBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error shows a generic busy toast, gives the error callback and
                        // cancels the 'listNotices' tag.
                        progressBar.hideLoading();
                        ToastUtils.showShort("网络繁忙");
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.listNoticesOnerrowReturn();
                        mView.cancelRequest("listNotices");
                    }
                });
    }
}
