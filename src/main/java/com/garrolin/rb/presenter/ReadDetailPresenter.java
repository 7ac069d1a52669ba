/*
 * Backs the reading screen: starting a read session, loading chapter pages, checking whether a
 * switch is open, fetching account discounts and gifts, and adding books to or removing them from
 * the shelf. Every method sends one request through a service and passes the reply through
 * BaseResponseTransformer. It registers the Disposable with the view under a string tag and
 * subscribes with a success handler and an error handler. Success handlers run
 * ClearTokenUtils.cleanToken first, wiping the token and opening the login route when it returns
 * 3, and then treat the string code "200" as success. Failure reporting differs by method: some
 * call a view failure callback, while others only toast or cancel the tag. Both chapter methods
 * share one tag, and both bookshelf methods share another.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.iview.ReadDetailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.ReadBookImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.ReadBookService;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Holds one loading dialog and one instance of each service for its whole life; every handler uses
 * mView, so the view must be attached before a request is made.
 */
public class ReadDetailPresenter extends BasePresenter<ReadDetailIView> {
    /**
     * Shared by every request; ChapterListByBookId, SwitchIsOpenSwitch and FindGiftList call
     * hideLoading on it without showing it first.
     */
    private final ProgressLoading progressBar;

    ReadBookService readBookService;
    /**
     * Used for the token checks and as the context of the analytics event in AddOrDeleteBookRack.
     */
    private final Context mcontext;
    GiftService giftService;
    UserService userService;
    BookService bookService;
    /**
     * Every logout branch calls its saveStringToken("") to wipe the stored token.
     */
    YbTokenService TokenService;

    /**
     * Builds the dialog from the given context and creates new service objects, so this presenter
     * shares none of them with others.
     */
    public ReadDetailPresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        readBookService = new ReadBookImpl();
        giftService = new GiftImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        TokenService=new YbTokenService();
    }

    /**
     * 开始阅读
     */
    public void ReadStart(String bookId, String name, String startChapter, String startChapterName) {
        // The loader is shown before the request and hidden as the first step in both handlers.
        progressBar.showLoading();
        // The body carries four keys, with the name parameter sent as "bookName"; for example,
        // ReadStart("12", "Title", "3", "Ch 3") posts bookId 12, bookName Title, startChapter 3
        // and startChapterName Ch 3.
        Map<String, Object> rsschannel = new HashMap<>();
        rsschannel.put("bookId", bookId);
        rsschannel.put("bookName", name);
        rsschannel.put("startChapter", startChapter);
        rsschannel.put("startChapterName", startChapterName);
        RequestBody requestBody = MapToJsonUtil.MapToJson(rsschannel);
        Disposable subscribe = readBookService.ReadStart(requestBody)
                .compose(new BaseResponseTransformer<ReadStartBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ReadStart", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // Logout runs when cleanToken returns 3, but the code check below still
                    // follows, so a single reply can both open login and reach the view.
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Only a "200" reply reaches the view; any other code just toasts the server
                    // message, with no failure callback.
                    if (bean.getCode().equals("200")) {
                        mView.ReadStartReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    // A thrown error gives the view no callback; the only effect is that the tag
                    // "ReadStart" is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.cancelRequest("ReadStart");
                });
    }

    /**
     * 账户信息
     */
    public void AccountGetVipDiscount(String map) {
        progressBar.showLoading();
        // Same flow as the account request in ReadBookEndPresenter: tagged "GetAccountByUser",
        // with a toast on logout and a fixed network-busy toast on thrown errors.
        Disposable subscribe = bookService.AccountGetVipDiscount(map)
                .compose(new BaseResponseTransformer<AccountGetVipDiscountBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode() + "", bean.getMsg());
                    if (code == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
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
        // Shows no loader and calls FindGiftListOnerrowReturn for both non-200 replies and thrown
        // errors.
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
     * Loads one page of chapters without showing the loader; all four values are passed unchanged
     * to BookService.ChapterListByBookId.
     */
    public void ChapterListByBookId(String bookId, String order, String chapterNumber, String pageSize) {

        // Uses the tag "ChapterListByBookId", the same tag as ChapterListByBookId2, so the view
        // sees both requests under one name.
        Disposable subscribe = bookService.ChapterListByBookId(bookId, order, chapterNumber, pageSize)
                .compose(new BaseResponseTransformer<ChapterListByBookIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable))
                .subscribe(bean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.ChapterListByBookIdReturn(bean);
                    } else {
                        // A non-200 reply is only toasted; the view gets no failure callback.
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    // The error path only cancels the tag and leaves the view without a callback.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }


    /**
     * 查询开关是否开启
     */
    public void SwitchIsOpenSwitch(String switchType) {
        // switchType is the only value sent; on "200" the result goes to SwitchIsOpenSwitchReturn,
        // and any other code is only toasted.
        Disposable subscribe = bookService.SwitchIsOpenSwitch(switchType)
                .compose(new BaseResponseTransformer<SwitchIsOpenSwitchBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SwitchIsOpenSwitch", disposable))
                .subscribe(bean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.SwitchIsOpenSwitchReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.cancelRequest("SwitchIsOpenSwitch");
                });
    }

    /**
     * Sends the same request as ChapterListByBookId, but shows the loader first and delivers to
     * ChapterListByBookId2Return, so the view can tell the two results apart.
     */
    public void ChapterListByBookId2(String bookId, String order, String chapterNumber, String pageSize) {
        progressBar.showLoading();
        Disposable subscribe = bookService.ChapterListByBookId(bookId, order, chapterNumber, pageSize)
                .compose(new BaseResponseTransformer<ChapterListByBookIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable))
                .subscribe(bean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.ChapterListByBookId2Return(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }


    /**
     * Sends the ids as a JSON array under "bookIdList" together with isDelete; resourceName is not
     * part of the body and is used only for the analytics event.
     */
    public void AddOrDeleteBookRack(JSONArray idArray, String isDelete, String resourceName) {
        progressBar.showLoading();
        Map<String, Object> rsschannel = new HashMap<>();
        rsschannel.put("bookIdList", idArray);
        rsschannel.put("isDelete", isDelete);
        RequestBody requestBody = MapToJsonUtil.MapToJson(rsschannel);
        Disposable subscribe = bookService.AddOrDeleteBookRack(requestBody)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // On "200", the fixed success toast is shown and an analytics event is logged,
                    // and only then is AddOrDeleteBookRack1Return called.
                    if (bean.getCode().equals("200")) {
                        ToastUtils.showShort("添加成功");
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("name", "阅读器页");
                        // The title is the first id in idArray; an empty array makes getString(0)
                        // throw JSONException, which RxJava passes to the error handler below, so
                        // the view callback is skipped.
                        properties.put("title", String.valueOf(idArray.getString(0)));
                        properties.put("content_name", resourceName);
                        properties.put("content", "加入书架");
                        // The event name "AddBookCaseButton" and these property keys are what gets
                        // reported, so renaming them changes the recorded analytics data.
                        MobclickAgent.onEventObject(mcontext, "AddBookCaseButton", properties);
                        mView.AddOrDeleteBookRack1Return(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    // Errors only cancel the shared "AddOrDeleteBookRack" tag; the view gets no
                    // failure callback from this method.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }


    /**
     * Sends the same request as AddOrDeleteBookRack but logs no analytics event; this variant
     * reports success through AddOrDeleteBookRackReturn and reports non-200 replies and errors
     * through AddOrDeleteBookRackOnerrowReturn.
     */
    public void AddOrDeleteBookRack2(JSONArray idArray, String isDelete) {
        progressBar.showLoading();
        Map<String, Object> rsschannel = new HashMap<>();
        rsschannel.put("bookIdList", idArray);
        rsschannel.put("isDelete", isDelete);
        RequestBody requestBody = MapToJsonUtil.MapToJson(rsschannel);
        Disposable subscribe = bookService.AddOrDeleteBookRack(requestBody)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The fixed success toast appears only on "200"; any other code shows the
                    // server message instead.
                    if (bean.getCode().equals("200")) {
                        ToastUtils.showShort("添加成功");
                        mView.AddOrDeleteBookRackReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.AddOrDeleteBookRackOnerrowReturn();
                    }
                }, throwable -> {
                    // A thrown error hides the loader, calls the view's failure callback and
                    // cancels the tag.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                    mView.AddOrDeleteBookRackOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }
}
