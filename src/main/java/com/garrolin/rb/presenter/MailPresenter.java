/*
 * Requests pages of notice channels from MessageService and hands the answer to MailIView. One
 * loading dialog is shown before each request and hidden first in both the success and the error
 * handler. Each answer is checked for an expired token before its code is read. The request's
 * disposable is registered with the view under the tag "getNoticeChannelList".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.MailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.MessageImpl;
import com.garrolin.rb.service.services.MessageService;

/**
 * 消息中心 presenter: loads the notice channels page by page.
 */
public class MailPresenter extends BasePresenter<MailIView> {
    private final ProgressLoading progressBar;
    private final Context mcontext;
    MessageService messageService;
    YbTokenService TokenService;

    public MailPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    /**
     * Loads one page of notice channels. The view gets the error callback both for a non-"200"
     * code and for a transport failure.
     */
    public void getNoticeChannelList(String pageNo, String pageSize) {
        progressBar.showLoading();
        messageService.getNoticeChannelList(pageNo, pageSize).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("getNoticeChannelList", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            // 3: token is no longer valid, go back to login
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    // Here a break is used, not a return, so the code check below still runs after
                    // the login screen opens. A "402" answer is not "200", so the view also gets
                    // the error callback and a second toast with the same message.
                    break;
                default:
                    break;

            }

            if (baseBean.getCode().equals("200")) {
                mView.NoticeChannelListReturn(baseBean);
            } else {
                mView.NoticeChannelListOnerrowReturn();
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            mView.NoticeChannelListOnerrowReturn();
            // Uses the same tag the request was registered under in doOnSubscribe.
            mView.cancelRequest("getNoticeChannelList");
        });
    }
}
