/*
 * Runs the network requests for the end-of-book screen: book details, recommended books, account
 * discount info, the gift list, and switching a setting on or off. Each public method hands its
 * input to a book or gift service, passes the reply through BaseResponseTransformer, and registers
 * the Disposable with the view under a string tag. It then routes the result to a success or
 * failure callback on mView. Every success handler first runs ClearTokenUtils.cleanToken; a result
 * of 3 wipes the saved token and opens the "/user/rblogin" route. Only then is the string code
 * "200" treated as success. mView is used in doOnSubscribe as soon as a request subscribes, so the
 * view must be attached before any method is called.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ReadBookEndIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * One presenter holds a single loading dialog and one instance of each service, created in the
 * constructor and reused by every request.
 */
public class ReadBookEndPresenter extends BasePresenter<ReadBookEndIView> {
    /**
     * Shared by all five requests; BookDetail, RecommendBookListByBookId and FindGiftList call
     * hideLoading on it without calling showLoading first.
     */
    private final ProgressLoading progressBar;

    UserService userService;
    /**
     * Passed to ClearTokenUtils.cleanToken in every success handler.
     */
    private final Context mcontext;
    BookService bookService;
    GiftService giftService;
    /**
     * Every logout branch calls its saveStringToken("") to wipe the stored token before
     * navigating.
     */
    YbTokenService TokenService;

    /**
     * The context both builds the loading dialog and is kept for the token checks; each service is
     * a new instance, so nothing is shared with other presenters.
     */
    public ReadBookEndPresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        bookService = new BookImpl();
        giftService = new GiftImpl();
        TokenService=new YbTokenService();
    }

    /**
     * 书籍详情
     */
    public void BookDetail(String map) {
        // The map string goes unchanged to BookService.BookDetail; doOnSubscribe hands the
        // Disposable to the view under the tag "BookDetail", and the error handler cancels that
        // same tag.
        Disposable subscribe = bookService.BookDetail(map)
                .compose(new BaseResponseTransformer<BookDetailBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookDetail", disposable))
                .subscribe(bean -> {
                    // cleanToken gets the reply's code and message; only a result of 3 takes the
                    // logout path, and the "200" check below still runs afterwards.
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        // The token is cleared before navigating, so the login screen opens with
                        // no saved token.
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The loader is hidden before branching, so both the success path and the
                    // non-200 path dismiss it.
                    progressBar.hideLoading();
                    // The code is compared as a string: "200" calls BookDetailReturn, while any
                    // other value toasts the server message and calls the failure callback.
                    if (bean.getCode().equals("200")) {
                        mView.BookDetailReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.BookDetailOnerrowReturn();
                    }
                }, throwable -> {
                    // A network failure, or an exception thrown inside the success handler, ends
                    // up here; the view gets the same failure callback as for a non-200 reply, and
                    // then the tag is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.BookDetailOnerrowReturn();
                    mView.cancelRequest("BookDetail");
                });
    }


    /**
     * 推荐作品
     */
    public void RecommendBookListByBookId(String map) {
        // Follows the same flow as BookDetail, keyed by the tag "RecommendBookListByBookId" and
        // reporting to the recommendation callbacks.
        Disposable subscribe = bookService.RecommendBookListByBookId(map)
                .compose(new BaseResponseTransformer<RecommendBookListByBookIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendBookListByBookId", disposable))
                .subscribe(bean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.RecommendBookListByBookIdReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.RecommendBookListByBookIdOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.RecommendBookListByBookIdOnerrowReturn();
                    mView.cancelRequest("RecommendBookListByBookId");
                });
    }

    /**
     * 账户信息
     */
    public void AccountGetVipDiscount(String map) {
        // Only this method and SwitchAddOrCancelSwitchs show the loader themselves; both hide it
        // as the first step of each handler.
        progressBar.showLoading();
        // Registered and cancelled under the tag "GetAccountByUser" rather than the method name,
        // and the view callbacks use that name as well.
        Disposable subscribe = bookService.AccountGetVipDiscount(map)
                .compose(new BaseResponseTransformer<AccountGetVipDiscountBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // The code is joined with an empty string before the check; unlike the other
                    // handlers, a result of 3 here also toasts the server message before logging
                    // out.
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode() + "", bean.getMsg());
                    if (code == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        // On a non-200 code, the failure callback runs before the toast.
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // Only this error handler shows a fixed network-busy toast; the others report
                    // only through the view callback.
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });
    }


    /**
     * 获取礼物和打赏金额
     */
    public void FindGiftList() {
        // Takes no input; the gift list request is keyed by "FindGiftList" and follows the
        // BookDetail flow.
        Disposable subscribe = giftService.FindGiftList()
                .compose(new BaseResponseTransformer<FindGiftListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FindGiftList", disposable))
                .subscribe(bean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.FindGiftListReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.FindGiftListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.FindGiftListOnerrowReturn();
                    mView.cancelRequest("FindGiftList");
                });
    }

    /**
     * 开关的添加或者取消
     */
    public void SwitchAddOrCancelSwitchs(String switchType, String resourceId, String isOpen) {
        progressBar.showLoading();
        // The three values are sent as a JSON body; isOpen goes through String.valueOf, so a null
        // isOpen is sent as the text "null" rather than as a null field.
        Map<String, Object> rsschannel = new HashMap<>();
        rsschannel.put("switchType", switchType);
        rsschannel.put("resourceId", resourceId);
        rsschannel.put("isOpen", String.valueOf(isOpen));
        RequestBody requestBody = MapToJsonUtil.MapToJson(rsschannel);
        // Registered and cancelled under the tag "AddOrDeleteBookRack", the same tag
        // ReadDetailPresenter uses for its bookshelf requests.
        Disposable subscribe = bookService.SwitchAddOrCancelSwitchs(requestBody)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.SwitchAddOrCancelSwitchsReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.SwitchAddOrCancelSwitchsOnerrowReturn();
                    }
                }, throwable -> {
                    // Both non-200 replies and thrown errors end in
                    // SwitchAddOrCancelSwitchsOnerrowReturn, so the view has one failure path for
                    // this request.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.SwitchAddOrCancelSwitchsOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }
}
