/*
 * Loads the user's account and a page of coupons for the coupon list view through the user
 * service. Both methods follow one pattern: they show the shared dialog, register the Disposable
 * on the view under the method name, and hide the dialog in either callback. Next comes the
 * ClearTokenUtils check, which on 3 toasts, blanks the token and opens /user/rblogin. The view's
 * success callback runs only for the string code "200".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookCouponListIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.UserService;

public class BookCouponListPresenter extends BasePresenter<BookCouponListIView> {
    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService;
    /**
     * Both requests share this dialog, so if both run at once the first to finish hides it for the
     * other as well.
     */
    private final ProgressLoading progressBar;
    public BookCouponListPresenter(Context context) {
        this.mcontext=context;
        TokenService = new YbTokenService();
        userService =new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * Takes no arguments; the result reaches GetAccountByUserReturn only when the code is "200".
     */
    public void GetAccountByUser() {

        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("GetAccountByUser",disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();

                    // String.valueOf leaves a string code unchanged and turns a null code into the
                    // text null rather than throwing.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        // On a non-200 code the failure callback runs before the toast, the
                        // opposite order from the comment presenters.
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }

                }, e -> {
                    // Errors show a fixed toast, then fire the failure callback and cancel the
                    // tagged request.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });

    }
    /**
     * Loads one page of coupons; pageNo, pageSize and status are strings passed through unchanged,
     * e.g. "1" and "10" with a status the caller picks.
     */
    public void CouponFindList(String pageNo,String pageSize,String status) {

        progressBar.showLoading();
        userService.CouponFindList(pageNo,pageSize,status)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("CouponFindList",disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();

                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    // Same branch as GetAccountByUser: only "200" reaches CouponFindListReturn,
                    // and anything else calls CouponFindListOnerrowReturn and toasts the message.
                    if (bean.getCode().equals("200")) {
                        mView.CouponFindListReturn(bean);
                    } else {
                        mView.CouponFindListOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }

                }, e -> {
                    // Errors close the dialog, toast, fire the failure callback and cancel the
                    // "CouponFindList" tag.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.CouponFindListOnerrowReturn();
                    mView.cancelRequest("CouponFindList");
                });

    }
}
