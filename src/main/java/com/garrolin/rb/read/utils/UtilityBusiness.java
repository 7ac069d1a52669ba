/*
 * Static helpers that tie screens to two back ends: the local Room database, through AppDatabase's
 * singleton DAOs, and the server, through NetManager requests run on the io scheduler with results
 * delivered to the main thread. addBookShelf writes a shelf row and flags the read history. The
 * three request helpers build a JSON body from a map, post it, and forward the bean or a failure
 * to an optional listener. toRead logs an analytics event, loads the chapter list and routes with
 * ARouter to the reader or the detail page.
 */
package com.garrolin.rb.read.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.readhttp.NetManager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Book actions shared by the detail, directory, history and purchase screens: the local shelf
 * copy, chapter purchases and the auto-buy switch against the server, the account's balance, and
 * opening the reader at a chapter. Server answers arrive on the main thread; the code of an answer
 * is left to the listener.
 */
public class UtilityBusiness {

    /**
     * Keeps a local shelf entry for the book, added now; a book already kept is left as it is.
     */
    public static void addBookShelf(BookBaseInfo bookBaseInfo) {
        // Any database error, including from the lookup, goes to UtilityException instead of
        // reaching the caller, so a failed insert gives the screen no sign.
        try {
            // Checked by server bookId, not row id, so calling twice for the same book keeps one
            // row and does not refresh its addTime or lastReadTime.
            if (AppDatabase.getInstance().BookShelfDao().getEntity(bookBaseInfo.bookId) != null) {
                return;
            }
            // id stays 0, so Room generates it; hasUpdate and the latest-chapter fields keep their
            // defaults.
            TbBookShelf bookShelf = new TbBookShelf();
            bookShelf.bookId = bookBaseInfo.bookId;
            bookShelf.title = bookBaseInfo.title;
            bookShelf.author = bookBaseInfo.author;
            bookShelf.coverImg = bookBaseInfo.coverImg;
            bookShelf.readChapterName = bookBaseInfo.readChapterName;
            bookShelf.copyright = bookBaseInfo.copyright;
            bookShelf.addTime = System.currentTimeMillis();
            // A fresh SimpleDateFormat per call, since the class is not thread-safe; the text
            // follows the device's default locale.
            bookShelf.lastReadTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            AppDatabase.getInstance().BookShelfDao().insert(bookShelf);
            // Runs after the insert; it only updates an existing history row, so a book never
            // opened in the reader gets a shelf row but no history change.
            AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(bookBaseInfo.bookId, true);
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    /**
     * Buys buyCount chapters from productId on (order/consume); viewType and consumeType say what
     * is bought from where, as in the other order/consume requests.
     */
    public static void buyChapter(String viewType, String consumeType, int bookId, Long productId, int buyCount,
                                  IBuyOneChapterListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", viewType);
        map.put("consumeType", consumeType);
        // All values go out as strings; String.valueOf on a null productId sends the text "null".
        map.put("bookId", String.valueOf(bookId));
        map.put("productId", String.valueOf(productId));
        map.put("buyCount", String.valueOf(buyCount));
        consume(map, listener);
    }

    /**
     * Shared by purchase calls: the listener gets the bean for any answer the server returns, and
     * onBuyOneChapterFail only when the request itself errors.
     */
    private static void consume(Map<String, Object> map, IBuyOneChapterListener listener) {
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        NetManager.getInstance("Tag").Apiservice().OrderConsume(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RbSuccessBean bean) -> {
                    // A null listener is allowed: the request is still sent and its result
                    // dropped.
                    if (listener != null) {
                        listener.onBuyOneChapterSuccess(bean);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onBuyOneChapterFail();
                    }
                });
    }

    /**
     * Turns the book's switch of the given type on ("1") or off (switch/addOrCancelSwitch).
     */
    public static void SwitchAddOrCancelSwitch(String bookId, String status, String type,
                                               ISwitchAddOrCancelSwitchListener listener) {
        Map<String, Object> map = new HashMap<>();
        // type becomes switchType and bookId becomes resourceId, so the same call serves any
        // switch keyed to a resource.
        map.put("switchType", type);
        map.put("resourceId", bookId);
        map.put("isOpen", String.valueOf(status));
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        NetManager.getInstance("Tag").Apiservice().SwitchAddOrCancelSwitch(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RbSuccessBean bean) -> {
                    if (listener != null) {
                        listener.onSwitchAddOrCancelSwitchrSuccess(bean);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onSwitchAddOrCancelSwitchrFail();
                    }
                });
    }

    /**
     * The signed-in user's balances and discount (account/getVipDiscount).
     */
    public static void AccountGetVipDiscount(AccountGetVipDiscountListener listener) {
        NetManager.getInstance("Tag").Apiservice().AccountGetVipDiscount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AccountGetVipDiscountBean bean) -> {
                    if (listener != null) {
                        listener.onAccountGetVipDiscountSuccess(bean);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onAccountGetVipDiscountFail();
                    }
                });
    }

    /**
     * Opens the reader at the chapter chapterId, or at the first chapter when the directory does
     * not hold it; a book without chapters opens its detail page. sourcePage names the screen the
     * reading started from, for analytics.
     */
    public static void toRead(Context context, BookBaseInfo bookBaseInfo, long chapterId, boolean onShelf, String sourcePage) {
        // bookId as text is used three ways: as the analytics title, for the chapter lookup and as
        // the route argument.
        String bookId = String.valueOf(bookBaseInfo.bookId);
        Map<String, Object> map = new HashMap<>();
        map.put("name", sourcePage);
        map.put("title", bookId);
        map.put("content_name", bookBaseInfo.title);
        // Logged before the chapters load, so every tap counts, including taps that end in an
        // error toast.
        MobclickAgent.onEventObject(context, "ReadButton", map);
        // Only onChapterList, onError and onChapterEmpty act; the first-chapter callbacks are left
        // empty.
        ChapterHelper.getChapters(bookId, new ChapterHelper.OnChapterPreloadListener() {
            @Override
            public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
            }

            @Override
            public void onFirstChapterError(String msg) {
            }

            @Override
            public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
                // Defaults to 0 and stops at the first match. Example: chapterId 0, as for a book
                // with no chapter read, matches nothing in a list whose ids start at 1, so the
                // reader opens at index 0.
                int index = 0;
                for (int i = 0; i < chapterList.size(); i++) {
                    if (chapterList.get(i).getChapterId() == chapterId) {
                        index = i;
                        break;
                    }
                }
                ARouter.getInstance().build("/home/reading")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapterList.get(index))
                        .withBoolean("isLocal", !TextUtils.equals(bookBaseInfo.copyright, "4"))
                        .withString("bookName", bookBaseInfo.title)
                        .withBoolean("onShelf", onShelf)
                        .navigation(context);
            }

            @Override
            public void onError(String msg) {
                // Posted to the main thread because a Toast must be shown there, and nothing here
                // fixes the thread this callback runs on.
                AndroidSchedulers.mainThread().scheduleDirect(() ->
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onChapterEmpty() {
                // The detail route takes its id under the key bookIds, unlike the reader's bookId.
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("bookIds", bookId)
                        .navigation(context);
            }
        });
    }
}
