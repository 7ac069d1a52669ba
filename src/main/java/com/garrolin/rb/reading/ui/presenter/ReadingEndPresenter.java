/*
 * Fetches a book's detail and its recommendation list through BookImpl, and updates a chapter's
 * auto setting through ReadBookImpl, reporting each outcome to a ReadingEndView. The two fetches
 * register their disposable with the view under a string tag on subscribe and cancel that tag on
 * failure. Both pass every response through ClearTokenUtils.cleanToken first; a result of 3 saves
 * an empty token and opens the login route before the code check runs. Only code "200" with a
 * non-null payload reaches the view's success method, and other outcomes toast the server message.
 * setAuto runs on the IO scheduler, delivers on the main thread and brackets the call with the
 * shared loading dialog.
 */
package com.garrolin.rb.reading.ui.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.reading.ui.view.ReadingEndView;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.ReadBookImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReadingEndPresenter extends BasePresenter<ReadingEndView> {
    UserService userService;
    BookService bookService;
    GiftService giftService;
    /**
     * Used for the loading dialog, the token check and toasts, and kept for the presenter's
     * lifetime.
     */
    private final Context mContext;
    /**
     * Built once from mContext and shared by every setAuto call.
     */
    private final ProgressLoading progressBar;
    private final ReadBookImpl readBookService;
    YbTokenService TokenService;

    public ReadingEndPresenter(Context mContext) {
        this.mContext = mContext;

        progressBar = ProgressLoading.create(mContext);
        userService = new userImpl();
        bookService = new BookImpl();
        giftService = new GiftImpl();
        readBookService = new ReadBookImpl();
        TokenService = new YbTokenService();
    }

    public void BookDetail(String bookId) {
        bookService.BookDetail(bookId)
                .compose(new BaseResponseTransformer<BookDetailBean>())
                .doOnSubscribe(disposable -> ((ReadingEndView) mView).setRequestTag("BookDetail", disposable))
                .subscribe(BookDetailBean -> {
                    int res = ClearTokenUtils.cleanToken(mContext, BookDetailBean.getCode(), BookDetailBean.getMsg());
                    // There is no return after the login redirect, so the code check below still
                    // runs on the same response.
                    if (res == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (BookDetailBean.getCode().equals("200")) {
                        // Code 200 alone is not enough: missing data or a missing book is handled
                        // like a failed code, with a toast and onBookDetailError.
                        if (BookDetailBean.getData() != null && BookDetailBean.getData().getBook() != null) {
                            ((ReadingEndView) mView).onBookDetail(BookDetailBean.getData().getBook());
                        } else {
                            ToastUtil.ToastMsg(mContext, BookDetailBean.getMsg());
                            ((ReadingEndView) mView).onBookDetailError();
                        }
                    } else {
                        ToastUtil.ToastMsg(mContext, BookDetailBean.getMsg());
                        ((ReadingEndView) mView).onBookDetailError();
                    }
                }, tr -> {
                    // Stream failures notify the view and cancel the tagged request; no toast is
                    // shown on this path.
                    tr.printStackTrace();
                    tr.getMessage();
                    ((ReadingEndView) mView).onBookDetailError();
                    ((ReadingEndView) mView).cancelRequest("BookDetail");
                });

    }

    public void getRecommend(String bookId) {
        bookService.RecommendBookListByBookId(bookId)
                .compose(new BaseResponseTransformer<RecommendBookListByBookIdBean>())
                .doOnSubscribe(disposable -> ((ReadingEndView) mView).setRequestTag("RecommendBookListByBookId", disposable))
                .subscribe(RecommendBookListByBookIdBean -> {
                    int res = ClearTokenUtils.cleanToken(mContext, RecommendBookListByBookIdBean.getCode(), RecommendBookListByBookIdBean.getMsg());
                    if (res == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (RecommendBookListByBookIdBean.getCode().equals("200")) {
                        // Unlike BookDetail, a missing list or a non-200 code only toasts, and the
                        // view gets no error callback.
                        if (RecommendBookListByBookIdBean.getData() != null && RecommendBookListByBookIdBean.getData().getRecommendBookList() != null) {
                            ((ReadingEndView) mView).onRecommend(RecommendBookListByBookIdBean.getData().getRecommendBookList());
                        } else {
                            ToastUtil.ToastMsg(mContext, RecommendBookListByBookIdBean.getMsg());
                        }
                    } else {
                        ToastUtil.ToastMsg(mContext, RecommendBookListByBookIdBean.getMsg());
                    }
                }, tr -> {
                    tr.printStackTrace();
                    tr.getMessage();
                    ((ReadingEndView) mView).cancelRequest("RecommendBookListByBookId");
                });

    }

    /**
     * isAuto is not sent to the service; it only chooses the flag passed to onAutoSubscribeReset
     * and which of two fixed messages is shown.
     */
    public void setAuto(String bookId, String chapterId, String chapterName, boolean isAuto) {
        progressBar.showLoading();
        readBookService.setAuto(bookId, chapterId, chapterName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            mView.onAutoSubscribeReset(isAuto);
                            mView.showMessage(isAuto ? "开启成功" : "取消自动订阅");
                        } else {
                            // On failure the server message is shown and onAutoSubscribeReset is
                            // not called.
                            mView.showMessage(bean.getMsg());
                        }
                        // Hiding the dialog here and again in the error handler keeps it from
                        // staying open after either outcome.
                        progressBar.hideLoading();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                });
    }
}
