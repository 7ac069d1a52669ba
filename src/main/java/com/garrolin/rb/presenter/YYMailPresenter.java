/*
 * Fetches one page of user notices of a given type and reports them to YYMailIView. The handler
 * returns early on a token-clearing result, so only responses that pass that check reach the "200"
 * test. Transport errors show a fixed toast, notify the view and cancel the request tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.YYMailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.MessageImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.MessageService;
import com.garrolin.rb.service.services.UserService;

public class YYMailPresenter extends BasePresenter<YYMailIView> {


    private final Context mcontext;

    UserService userService;

    MessageService messageService;

    YbTokenService TokenService;

    private final ProgressLoading progressBar;

    public YYMailPresenter(Context context) {
        this.mcontext = context;

        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 获取用户消息
     */
    public void listNotices(String pageNum, String pageSize, String type) {

        // pageNum, pageSize and type are forwarded as strings unchanged. The disposable is tagged
        // "listNotices" so the error branch can cancel it.
        messageService.listNotices(pageNum, pageSize, type).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("listNotices", disposable))
                .subscribe(bean -> {
                    // String.valueOf hands cleanToken the code in string form; a null code becomes
                    // the text "null".
                    int code = ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg());
                    if (code == 3) {
                        // On code 3 the server message is shown here and the list callbacks
                        // below are skipped.
                        ToastUtils.showShort(bean.getMsg());
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                        return;
                    }
                    // On a non-"200" code the error callback fires before the server message is
                    // toasted.
                    if (bean.getCode().equals("200")) {
                        mView.listNoticesReturn(bean);
                    } else {
                        mView.listNoticesOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    // A transport error shows a fixed busy-network toast, then signals the view's
                    // error callback and cancels the tag.
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    mView.listNoticesOnerrowReturn();
                    mView.cancelRequest("listNotices");
                });

    }


}
