/*
 * Loads one page of the book shop for a given type and hands it to the view. The request shows the
 * loading dialog and registers its Disposable on the view as "BookShop". On a reply it hides the
 * dialog, then clears the stored token and opens the login route when ClearTokenUtils.cleanToken
 * returns 3. After that it calls BookShopReturn for the exact code "200", or toasts the message
 * and calls BookShopOnerrowReturn. A transport error hides the dialog, reports failure and cancels
 * the tagged request.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookShopChildIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BookShopChildPresenter extends BasePresenter<BookShopChildIView> {

    private final Context mcontext;
    /**
     * Used only to write an empty token when cleanToken returns 3.
     */
    private final YbTokenService TokenService;
    HomeService homeService;
    private final ProgressLoading progressBar;

    public BookShopChildPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService = new YbTokenService();
        this.homeService = new HomeImpl();
        progressBar = ProgressLoading.create(mcontext);

    }
    //BookShop书城
    public void BookShop(String type,String pageNum,String pageSize){
        // Type and paging values are forwarded unchanged as strings.
        progressBar.showLoading();
        homeService.BookShop(type,pageNum,pageSize)
                .compose(new BaseResponseTransformer<BookShopBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("BookShop", disposable);
                    }
                })
                .subscribe(new Consumer<BookShopBean>() {
                    @Override
                    public void accept(BookShopBean bean) throws Exception {
                        // Hidden before the token check, so no dialog stays open if the login
                        // route is opened.
                        progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // The code check still runs after a login redirect, so one reply can both
                        // redirect and call a view method.
                        if(bean.getCode().equals("200")){
                            mView.BookShopReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.BookShopOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.BookShopOnerrowReturn();
                        mView.cancelRequest("BookShop");
                    }
                });
    }
}
