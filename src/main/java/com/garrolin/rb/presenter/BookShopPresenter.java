/*
 * Drives the book-shop screen with three independent requests: a channel list by level id, a
 * pop-up for a page type, and auto-update data. Each forwards a "200" response to a matching
 * BookShopIView callback. Every request registers its disposable with the view under a tag equal
 * to its method name, and its error path cancels that tag, so the two strings must match. The
 * channel and pop-up requests show the shared ProgressLoading before subscribing and hide it on
 * any result, and they blank the token and open the login route when ClearTokenUtils returns 3.
 * The update request never shows the indicator.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookShopIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.ActionImpl;
import com.garrolin.rb.service.impl.AppImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.ActionService;
import com.garrolin.rb.service.services.AppService;
import com.garrolin.rb.service.services.HomeService;

public class BookShopPresenter extends BasePresenter<BookShopIView> {

    private final Context  mcontext;
    HomeService homeService;
    ActionService actionService;
    AppService appService;
    private final ProgressLoading progressBar;
    /**
     * Saving an empty string through this service is how a code that ClearTokenUtils classes as 3
     * blanks the stored token before the login route opens.
     */
    private final YbTokenService TokenService;
    public BookShopPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        this.progressBar=ProgressLoading.create(context);
        this.homeService = new HomeImpl();
        this.actionService = new ActionImpl();
        this.appService = new AppImpl();
    }

    public void ChannelGetChannelListByLevelId(String levelIds){
        progressBar.showLoading();
        homeService.ChannelGetChannelListByLevelId(levelIds)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChannelGetChannelListByLevelId", disposable))
                .subscribe(bean -> {
                    // Here the indicator is hidden before the token check, so it closes even when
                    // the login route is opened.
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }
                    // A token reset does not return, so this comparison still runs. Any code
                    // string other than the exact "200", such as "500", toasts the server message
                    // and fires the error callback.
                    if (bean.getCode().equals("200")) {
                        mView.ChannelGetChannelListByLevelIdReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());

                        mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    mView.cancelRequest("ChannelGetChannelListByLevelId");
                });
    }

    public void getPopByPageType(String pageTypeids){
        progressBar.showLoading();
        actionService.getPopByPageType(pageTypeids)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("getPopByPageType", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetPopByPageTypeReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());

                        mView.GetPopByPageTypeOnerrowReturn();
                    }
                }, e -> {
                    // Unlike the channel request, this failure path gives the view no error
                    // callback; it only hides the indicator and cancels the tag.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("getPopByPageType");
                });
    }

    /**
     * This request makes no ClearTokenUtils check, and a non-"200" code only shows a toast, with
     * no view callback.
     */
    public void UpdateAutoUpdate(){
        appService.UpdateAutoUpdate()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("UpdateAutoUpdate", disposable))
                .subscribe(bean -> {
                    if (bean.getCode().equals("200")) {
                        mView.UpdateAutoUpdateReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("UpdateAutoUpdate");
                });
    }
}
