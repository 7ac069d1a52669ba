/*
 * Fetches a paged list of notices of one type and hands a "200" response to
 * CCMailIView.listNoticesReturn. The request is tagged "listNotices" on subscribe, and that tag is
 * cancelled on failure. A ProgressLoading is created in the constructor, but listNotices neither
 * shows nor hides it. Server messages and failures reach the user as short toasts, alongside the
 * view callbacks.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.CCMailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.MessageImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.MessageService;
import com.garrolin.rb.service.services.UserService;

public class CCMailPresenter extends BasePresenter<CCMailIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    UserService userService;
    MessageService  messageService;
    YbTokenService  TokenService;
    public CCMailPresenter(Context context) {
        this.mcontext = context;
        this.progressBar=ProgressLoading.create(context);
        this.userService = new userImpl();
        this.messageService = new MessageImpl();
        this.TokenService = new YbTokenService();
    }

    /**
     * The page number, page size and type are forwarded to MessageService as strings in that
     * order.
     */
    public void listNotices(String pageNo,String pageSize,String type){
        messageService.listNotices(pageNo,pageSize,type)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("listNotices", disposable))
                .subscribe(bean -> {
                    // Unlike the other presenters, this one toasts the server message before the
                    // token is cleared and the login route opens; the code check below is skipped.
                    if (ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()), bean.getMsg())==3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                        // Returning here means the view gets neither the success nor the error
                        // callback when the token is reset.
                        return;
                    }
                    if (bean.getCode().equals("200")) {
                        mView.listNoticesReturn(bean);
                    } else {
                        mView.listNoticesOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());

                    }
                }, e -> {
                    // Any error from the chain shows this fixed text instead of a server message,
                    // then notifies the view and cancels the tag.
                    ToastUtils.showShort("网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.listNoticesOnerrowReturn();
                    mView.cancelRequest("listNotices");
                });
    }
}
