/*
 * Drives the reading screen's network and cache work. It fetches a book's chapter directory and
 * downloads chapter text, either from the app's own service or, for third-party books, through
 * K17ContentProvider. It writes that text to per-chapter cache files and hands results to the
 * ReadingView held in mView. Chapter loads share one path: readContent, tryPreChapter or
 * tryNextChapter request the chapter, saveChapterInfo writes it to the file chosen by getBookFile,
 * and then the view is told or PageLoader.loadPageList is run. The other methods wrap single
 * requests for paragraph comments, likes, purchases, auto-buy, discounts, gifts, the shelf and
 * reading-session records. Most requests built with BaseResponseTransformer register a disposable
 * under a string tag through doOnSubscribe and cancel that tag on error.
 */
package com.garrolin.rb.reading.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.burst.k17reader_sdk.K17ContentProvider;
import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;
import com.garrolin.rb.MainApplication;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.libbase.http.DesUtil;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.FileUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.reading.manager.ChapterManager;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.TxtPage;
import com.garrolin.rb.reading.page.PageLoader;
import com.garrolin.rb.reading.ui.view.ReadingView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ChapterGetChapterContentBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.ReadBookImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.readhttp.NetManager;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.ReadBookService;
import com.garrolin.rb.service.services.UserService;
import com.garrolin.rb.util.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * Request methods report results through mView or a toast rather than by return values;
 * getBookFile is the only method here that returns something.
 */
public class ReadingPresenter extends BasePresenter<ReadingView> {

    /**
     * Created once from the constructor's context and shared by every request, so a hideLoading
     * from any one request acts on the same dialog that another request may have shown.
     */
    private final ProgressLoading progressBar;

    /**
     * Used for toasts and for ClearTokenUtils; the third-party callbacks use
     * MainApplication.getContext() instead.
     */
    private final Context mContext;

    ReadBookService readBookService;  //获取章节内容
    GiftService giftService; //礼物列表
    UserService userService;
    BookService bookService; //书籍信息
    /**
     * Cleared with saveStringToken whenever ClearTokenUtils returns 3, just before the login route
     * is opened.
     */
    YbTokenService TokenService;
    /**
     * Builds each service implementation directly instead of receiving it, so each presenter
     * instance owns its own service objects and its own spinner.
     */
    public ReadingPresenter(Context context)
    {
        this.mContext=context;
        progressBar= ProgressLoading.create(context);
        readBookService=new ReadBookImpl();
        giftService=new GiftImpl();
        userService=new userImpl();
        bookService=new BookImpl();
        TokenService=new YbTokenService();
    }

    /**
     * Loads the whole directory in one request by asking for page 1 with a page size of 999999 and
     * sortType "1". It then passes the formatted chapter list to onDirectorySucc. isPay, isLock,
     * readLastChapter, currentPosition and islistenBook are only relayed to the view and are not
     * used here.
     */
    public void getChapters(String bookId, boolean isPay, boolean isLock,
                            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean
                                    readLastChapter, int currentPosition, boolean islistenBook) {
        Map<String, String> chaptermap = new HashMap<>();
        chaptermap.put("bookId", bookId);
        chaptermap.put("sortType", String.valueOf("1"));
        chaptermap.put("pageNo", String.valueOf("1"));
        chaptermap.put("pageSize", String.valueOf("999999"));

        // Goes through NetManager's service with the tag "Tag" rather than bookService. Results
        // are observed on the Android main thread, so the consumers below can touch the view
        // directly.
        NetManager.getInstance("Tag").Apiservice().ChapterListByBookId(bookId,
                String.valueOf("1"),String.valueOf("1"),String.valueOf("999999"))
                .subscribeOn(Schedulers.io()) //用作读取网络文件
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChapterListByBookIdBean>() {
                    @Override
                    public void accept(ChapterListByBookIdBean listBookResponse) {
                        // A response missing data or bookChapter is dropped: neither
                        // onDirectorySucc nor onDirectoryFailed runs, so the view keeps whatever
                        // state it had.
                        if (listBookResponse != null && listBookResponse.getData() != null &&
                                listBookResponse.getData().getBookChapter() != null) {
                            // The finished flag comes from a string comparison. An endState of "1"
                            // gives true, and any other value, including null (TextUtils.equals
                            // tolerates it), gives false.
                            mView.onDirectorySucc(ChapterManager.formatChapters(listBookResponse.getData()
                                            .getBookChapter().getChapterList()),
                                    isPay, isLock, listBookResponse.getData().getBookChapter()
                                            .getBookName(), listBookResponse.getData()
                                            .getBookChapter().getLatestChapterName(),
                                    readLastChapter, TextUtils.equals(listBookResponse.getData()
                                            .getBookChapter().getEndState(), "1"),
                                    currentPosition, islistenBook);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        // Any transport or mapping error ends here, and the view is told the
                        // directory could not be loaded.
                        mView.onDirectoryFailed();
                    }
                });
    }

    /**
     * loadType selects the view callback: 0 is the chapter being opened (loadContent), 1 the
     * previous-chapter preload (preloadPrev), 2 the next-chapter preload (preloadNext), and no
     * callback runs for any other value. isRbSource picks between text served by the app's own
     * API, which saveChapterInfo decrypts, and a third-party book fetched by its third-party ids.
     * currentPage, isfirst and isLastchapter pass through unchanged.
     */
    public void readContent(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean,
                            String bookId,boolean isRbSource, int loadType, int currentPage, boolean isfirst, boolean isLastchapter) {
        // Only the chapter id is read from chapterBean for the request. The same bean gets its
        // isBuy and isFee flags updated and is what the view receives.
        readBookService.readContent(bookId,String.valueOf(chapterBean.getChapterId()))
                .subscribeOn(Schedulers.io()) //用作读取网络文件
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ChapterGetChapterContentBean>>() {
                    @Override
                    public void accept(Response<ChapterGetChapterContentBean>
                                                   chapterContentResponse) {
                        // All four levels must be present before anything is saved. The chapter
                        // bean from the response supplies the content and the ids, while the
                        // caller's chapterBean is the one handed to the view.
                        if (chapterContentResponse != null && chapterContentResponse.body() != null &&
                                chapterContentResponse.body().getData() != null &&
                                chapterContentResponse.body().getData().getChapter() != null) {
                            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter =
                                    chapterContentResponse.body().getData().getChapter();
                            if(isRbSource) {
                                // The chapter being opened (loadType 0) is written even when the
                                // server marks it locked, and a locked paid chapter then lands in
                                // the "_clip" file from getBookFile. Neighbour preloads are
                                // written only when unlocked. Example: loadType 2 with isLock true
                                // skips both the write and the flag update, but preloadNext still
                                // runs.
                                if (loadType == 0
                                        || (loadType == 1 && !chapterContentResponse.body().getData().isLock())
                                        || (loadType == 2 && !chapterContentResponse.body().getData().isLock())) {
                                    saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(),
                                            chapterContentResponse.body().getData().isPay(),
                                            chapterContentResponse.body().getData().isLock(),
                                            true);
                                    // In this branch the purchase and fee flags are copied only
                                    // together with a save, so a skipped locked preload leaves the
                                    // bean's earlier flags in place.
                                    chapterBean.setIsBuy(chapterContentResponse.body().getData().getIsBuy());
                                    chapterBean.setIsFee(chapterContentResponse.body().getData().getIsFee());
                                }

                                // saveChapterInfo is synchronous, so the file is fully written
                                // before any of these view callbacks runs.
                                if (loadType == 0) {
                                    mView.loadContent(isfirst, chapterBean, isLastchapter);
                                } else if (loadType == 1) {
                                    mView.preloadPrev(currentPage, chapterBean);
                                } else if (loadType == 2) {
                                    mView.preloadNext(currentPage, chapterBean);
                                }
                            }
                            else {
                                // For third-party books the app's response supplies thirdBookId
                                // and thirdChapterId, and the text itself comes from
                                // K17ContentProvider. The outer response is still read inside this
                                // listener for its lock, pay, buy and fee flags.
                                K17ContentProvider.getInstance().getChapterContent(String.valueOf(chapter.getThirdBookId()),
                                        String.valueOf(chapter.getThirdChapterId()), new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                                    @Override
                                    public void onNext(BaseBean<ChapterContentDTO> result) {
                                        // The provider's text is stored as received:
                                        // saveChapterInfo is called with isDecryptRb false, so no
                                        // DES decryption is applied on this path.
                                        String content=result.content.chapterContent;

                                        if (loadType == 0
                                                || (loadType == 1 && !chapterContentResponse.body().getData().isLock())
                                                || (loadType == 2 && !chapterContentResponse.body().getData().isLock())) {
                                            // A locked chapter reaches this point only with
                                            // loadType 0, and its text is cut to the first 100
                                            // characters before saving. Example: a locked
                                            // 250-character text is saved as characters 0 to 99. A
                                            // text of exactly 100 characters is left unchanged.
                                            if(chapterContentResponse.body().getData().isLock()&&content!=null&&content.length()>100)
                                            {
                                                content=content.substring(0,100);
                                            }
                                            saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()),content,
                                                    chapterContentResponse.body().getData().isPay(),
                                                    chapterContentResponse.body().getData().isLock(),
                                                    false);
                                        }
                                        // Unlike the own-source branch, the flags are copied onto
                                        // chapterBean whether or not the text was saved.
                                        chapterBean.setIsBuy(chapterContentResponse.body().getData().getIsBuy());
                                        chapterBean.setIsFee(chapterContentResponse.body().getData().getIsFee());

                                        if (loadType == 0) {
                                            mView.loadContent(isfirst, chapterBean, isLastchapter);
                                        } else if (loadType == 1) {
                                            mView.preloadPrev(currentPage, chapterBean);
                                        } else if (loadType == 2) {
                                            mView.preloadNext(currentPage, chapterBean);
                                        }
                                    }

                                    // A failed third-party fetch only shows a fixed toast through
                                    // the application context. No view callback runs, so a load or
                                    // preload waiting on this chapter gets no answer.
                                    @Override
                                    protected void onError(ApiException e) {
                                        super.onError(e);
                                        ToastUtil.ToastMsg(MainApplication.getContext(),"书籍已下架");

                                    }
                                });
                            }

                        } else if (chapterContentResponse != null) {
                            // A response is present but has no chapter data: the server's msg is
                            // shown if it is non-empty, and otherwise nothing is reported.
                            if (chapterContentResponse.body() != null && !TextUtils.isEmpty(
                                    chapterContentResponse.body().getMsg()))
                                mView.showMessage(chapterContentResponse.body().getMsg());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or mapping errors show a fixed load-failure message. Unlike the
                        // chapter-turn methods, no page state is reset here.
                        mView.showMessage("章节加载失败");
                    }
                });
    }

    /**
     * Turns back one chapter. The target is currentPosition - 1, and prePage is the target the
     * view last recorded through updatePrePage, so a repeat call for the same target does nothing
     * until onPreChapterFailed resets it. An unlocked entry is first paged from the cache with
     * loadPageList. A cache failure, or a locked entry, leads to a server fetch, a saveChapterInfo
     * write and a second paging attempt.
     */
    public void tryPreChapter(int currentPosition, int prePage,
                              List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>
                                      chapters, PageLoader mPageLoader, String bookId,
                              boolean isTops, boolean isRbSource, boolean readLastChaptr) {
        // Nothing happens at the first chapter or in a one-chapter book. Example: currentPosition
        // 5 with prePage 3 gives target 4, prePage becomes 4, and chapter 4 is loaded.
        if (currentPosition != 0 && chapters.size() > 1) {
            final int position = currentPosition - 1;
            if (prePage != position) {
                // The target is recorded before any loading starts, so a second call for the same
                // chapter while this one is still in flight stops at the check above.
                mView.updatePrePage(position);
                // A currentPosition past the end of the list gives a target outside it, so nothing
                // loads, although prePage has already been set to that target.
                if (position >= 0 && position < chapters.size()) {
                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter =
                            chapters.get(position);
                    // The list entry's isLock is the locally known state. Unlocked entries are
                    // tried from the cache first, while locked ones always go to the server, whose
                    // lock flag decides what happens next.
                    if (!chapter.isLock()) {
                        try {
                            // Any exception from loadPageList is treated as a cache miss and leads
                            // to the fetch in the catch block.
                            List<TxtPage> pages = mPageLoader.loadPageList(chapter);
                            mView.scrollPre(pages, isTops, position);
                        } catch (Exception e) {
                            // Fetches, saves and pages again. The locked branch below repeats this
                            // sequence with an extra lock check first.
                            readBookService.readContent(bookId,String.valueOf(chapter.getChapterId()))
                                    .subscribeOn(Schedulers.io()) //用作读取网络文件
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Response<ChapterGetChapterContentBean>>() {
                                        @Override
                                        public void accept(Response<ChapterGetChapterContentBean> responseOther) throws Exception {
                                            // An incomplete response is dropped: no scroll happens
                                            // and prePage is not reset.
                                            if (responseOther != null && responseOther.body() != null &&
                                                    responseOther.body().getData() != null &&
                                                    responseOther.body().getData().getChapter() != null) {
                                                // This own-source path has no try block. If
                                                // loadPageList throws here, RxJava's lambda observer
                                                // hands the exception to the error consumer, which
                                                // calls onPreChapterFailed.
                                                if(isRbSource) {
                                                    saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()),
                                                            responseOther.body().getData().getChapter().getContent(),
                                                            responseOther.body().getData().isPay(),
                                                            responseOther.body().getData().isLock(), true);
                                                    List<TxtPage> pages = mPageLoader.loadPageList(chapter);
                                                    mView.scrollPre(pages, isTops, position);
                                                }
                                                else
                                                {
                                                    // This local hides the chapters list parameter. It
                                                    // is the server's chapter bean, used only for its
                                                    // third-party ids, while chapter (the list entry)
                                                    // supplies the id for the cache file.
                                                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapters =
                                                            responseOther.body().getData().getChapter();
                                                    K17ContentProvider.getInstance().
                                                    getChapterContent(String.valueOf(chapters.getThirdBookId()),
                                                            String.valueOf(chapters.getThirdChapterId()), new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                                                        @Override
                                                        public void onNext(BaseBean<ChapterContentDTO> result) {
                                                            String content = result.content.chapterContent;
                                                            // Unlike readContent, no 100-character cut is
                                                            // applied here. The server's pay and lock flags
                                                            // still choose which cache file is written.
                                                            saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()),
                                                                    content,
                                                                    responseOther.body().getData().isPay(),
                                                                    responseOther.body().getData().isLock(), false);
                                                            List<TxtPage> pages;
                                                            try {
                                                                // In the third-party branch a second loadPageList
                                                                // failure clears prePage and shows a message instead of scrolling.
                                                                pages = mPageLoader.loadPageList(chapter);
                                                                mView.scrollPre(pages, isTops, position);
                                                            } catch (Exception ignore) {
                                                                onPreChapterFailed();

                                                            }
                                                        }

                                                        @Override
                                                        protected void onError(ApiException e) {
                                                            super.onError(e);
                                                            // onPreChapterFailed is not called on this path, so
                                                            // prePage keeps the target and a later call for the
                                                            // same chapter is skipped.
                                                            ToastUtil.ToastMsg(MainApplication.getContext(),"书籍已下架");

                                                        }
                                                    });
                                                }


                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // A request error resets prePage, so the same chapter
                                            // can be requested again.
                                            onPreChapterFailed();
                                        }
                                    });
                        }
                    } else {
                        // The entry is marked locked in the list, so the server is always asked.
                        // If it reports the chapter unlocked, the chapter is saved and scrolled to
                        // like an unlocked one.
                        readBookService.readContent(bookId,String.valueOf(chapter.getChapterId()))
                                .subscribeOn(Schedulers.io()) //用作读取网络文件
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Response<ChapterGetChapterContentBean>>() {
                                    @Override
                                    public void accept(Response<ChapterGetChapterContentBean> responseOther) throws Exception {
                                        if (responseOther != null && responseOther.body() != null &&
                                                responseOther.body().getData() != null &&
                                                responseOther.body().getData().getChapter() != null) {
                                            // The fee and buy flags are refreshed on the list
                                            // entry before branching, so onScrollPrevLocked
                                            // receives the server's current values.
                                            boolean isLastIsLock = responseOther.body().getData().isLock();
                                            chapter.setIsFee(responseOther.body().getData().getIsFee());
                                            chapter.setIsBuy(responseOther.body().getData().getIsBuy());
                                            if (isLastIsLock) {
                                                // The chapter is still locked: nothing is saved, and
                                                // the view handles it, with readLastChaptr passed
                                                // through.
                                                mView.onScrollPrevLocked(chapter, readLastChaptr);
                                            } else {
                                                if(isRbSource) {
                                                    saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()),
                                                            responseOther.body().getData().getChapter().getContent(),
                                                            responseOther.body().getData().isPay(),
                                                            responseOther.body().getData().isLock(), true);
                                                    // As in the cache-miss path, an exception from this
                                                    // loadPageList reaches the error consumer and resets
                                                    // prePage.
                                                    List<TxtPage> pages = mPageLoader.loadPageList(chapter);
                                                    mView.scrollPre(pages, isTops, position);
                                                }
                                                else
                                                {
                                                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapters =
                                                            responseOther.body().getData().getChapter();
                                                    K17ContentProvider.getInstance().
                                                            getChapterContent(String.valueOf(chapters.getThirdBookId()),
                                                                    String.valueOf(chapters.getThirdChapterId()), new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                                                                @Override
                                                                public void onNext(BaseBean<ChapterContentDTO> result) {
                                                                    String content = result.content.chapterContent;
                                                                    saveChapterInfo(bookId, String.valueOf(chapter.getChapterId()),
                                                                            content,
                                                                            responseOther.body().getData().isPay(),
                                                                            responseOther.body().getData().isLock(), false);
                                                                    List<TxtPage> pages;
                                                                    try {
                                                                        pages = mPageLoader.loadPageList(chapter);
                                                                        mView.scrollPre(pages, isTops, position);
                                                                    } catch (Exception ignore) {
                                                                        onPreChapterFailed();
                                                                    }
                                                                }

                                                                @Override
                                                                protected void onError(ApiException e) {
                                                                    super.onError(e);
                                                                    ToastUtil.ToastMsg(MainApplication.getContext(),"书籍已下架");

                                                                }
                                                            });
                                                }


                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        onPreChapterFailed();
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Mirrors tryPreChapter for the following chapter. The target is currentPosition + 1, tracked
     * through nextPage and updateNextPage. Success scrolls with scrollNext, failures reset through
     * onNextChapterFailed, and a server-side lock is reported with onScrollNextLocked.
     */
    public void tryNextChapter(int currentPosition, int nextPage,
                               List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>
                                       chapters,
                               PageLoader mPageLoader, String bookId, boolean isTops,
                               boolean isRbSource, boolean readLastChaptr) {
        // Example: with 10 chapters and currentPosition 9 the target is 10. updateNextPage(10)
        // still runs, but the range check below stops any load, so the last chapter records an
        // out-of-range next target.
        if (currentPosition < chapters.size() && chapters.size() > 1) {
            final int position = currentPosition + 1;
            if (nextPage != position) {
                mView.updateNextPage(position);
                // The upper bound is what stops loading past the end of the book.
                if (position > 0 && position < chapters.size()) {
                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean nextChapter =
                            chapters.get(position);
                    if (!nextChapter.isLock()) {
                        try {
                            // Any exception while paging from the cache counts as a miss and
                            // triggers the server fetch below.
                            List<TxtPage> pages = mPageLoader.loadPageList(nextChapter);
                            mView.scrollNext(pages, isTops, position);
                        } catch (Exception e) {
                            readBookService.readContent(bookId,String.valueOf(nextChapter.getChapterId()))
                                    .subscribeOn(Schedulers.io()) //用作读取网络文件
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Response<ChapterGetChapterContentBean>>() {
                                        @Override
                                        public void accept(Response<ChapterGetChapterContentBean> responseOther) throws Exception {
                                            if (responseOther != null && responseOther.body() != null &&
                                                    responseOther.body().getData() != null &&
                                                    responseOther.body().getData().getChapter() != null) {
                                                // There is no try block on this path. An exception
                                                // from loadPageList reaches the error consumer
                                                // through RxJava's lambda observer and calls
                                                // onNextChapterFailed.
                                                if(isRbSource) {
                                                    saveChapterInfo(bookId, String.valueOf(nextChapter.getChapterId()),
                                                            responseOther.body().getData().getChapter().getContent(),
                                                            responseOther.body().getData().isPay(),
                                                            responseOther.body().getData().isLock(), true);
                                                    List<TxtPage> pages = mPageLoader.loadPageList(nextChapter);
                                                    mView.scrollNext(pages, isTops, position);
                                                }
                                                else
                                                {
                                                    // This local is the server's chapter bean and hides
                                                    // the list parameter of the same name. Only its
                                                    // third-party ids are used, and nextChapter supplies
                                                    // the cache file's chapter id.
                                                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapters =
                                                            responseOther.body().getData().getChapter();
                                                    K17ContentProvider.getInstance().
                                                            getChapterContent(String.valueOf(chapters.getThirdBookId()),
                                                                    String.valueOf(chapters.getThirdChapterId()),
                                                                    new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                                                                        @Override
                                                                        public void onNext(BaseBean<ChapterContentDTO> result) {
                                                                            String content = result.content.chapterContent;

                                                                            saveChapterInfo(bookId, String.valueOf(nextChapter.getChapterId()),
                                                                                    content,
                                                                                    responseOther.body().getData().isPay(),
                                                                                    responseOther.body().getData().isLock(), false);
                                                                            List<TxtPage> pages;
                                                                            try {
                                                                                pages = mPageLoader.loadPageList(nextChapter);
                                                                                mView.scrollNext(pages, isTops, position);
                                                                            } catch (Exception ignore) {
                                                                                onNextChapterFailed();
                                                                            }

                                                                        }

                                                                        @Override
                                                                        protected void onError(ApiException e) {
                                                                            super.onError(e);
                                                                            // A third-party failure only shows a toast. nextPage
                                                                            // keeps the target, so a repeat call for the same
                                                                            // chapter is skipped.
                                                                            ToastUtil.ToastMsg(MainApplication.getContext(),"书籍已下架");

                                                                        }
                                                                    });
                                                }

                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // A request error resets nextPage, so the same chapter
                                            // can be requested again.
                                            onNextChapterFailed();
                                        }
                                    });
                        }
                    } else {
                        readBookService
                                .readContent(bookId,String.valueOf(nextChapter.getChapterId()))
                                .subscribeOn(Schedulers.io()) //用作读取网络文件
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Response<ChapterGetChapterContentBean>>() {
                                    @Override
                                    public void accept(Response<ChapterGetChapterContentBean> responseOther) throws Exception {
                                        if (responseOther != null && responseOther.body() != null
                                                && responseOther.body().getData() != null &&
                                                responseOther.body().getData().getChapter() != null) {
                                            // The server's lock flag, not the list entry's,
                                            // decides between the locked callback and saving the
                                            // text.
                                            boolean isLastIsLock = responseOther.body().getData().isLock();
                                            nextChapter.setIsFee(responseOther.body().getData().getIsFee());
                                            nextChapter.setIsBuy(responseOther.body().getData().getIsBuy());
                                            if (isLastIsLock) {
                                                // Still locked: nothing is written, and the view
                                                // receives the chapter with refreshed flags and
                                                // readLastChaptr.
                                                mView.onScrollNextLocked(nextChapter, readLastChaptr);
                                            } else {
                                                if(isRbSource) {

                                                    saveChapterInfo(bookId, String.valueOf(nextChapter.getChapterId()),
                                                            responseOther.body().getData().getChapter().getContent(),
                                                            responseOther.body().getData().isPay(),
                                                            responseOther.body().getData().isLock(),
                                                            true);
                                                    // An exception from this loadPageList reaches the
                                                    // error consumer and resets nextPage.
                                                    List<TxtPage> pages = mPageLoader.loadPageList(nextChapter);
                                                    mView.scrollNext(pages, isTops, position);
                                                }
                                                else
                                                {
                                                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapters =
                                                            responseOther.body().getData().getChapter();
                                                    K17ContentProvider.getInstance().
                                                            getChapterContent(String.valueOf(chapters.getThirdBookId()),
                                                                    String.valueOf(chapters.getThirdChapterId()), new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                                                                @Override
                                                                public void onNext(BaseBean<ChapterContentDTO> result) {
                                                                    String content = result.content.chapterContent;

                                                                    saveChapterInfo(bookId, String.valueOf(nextChapter.getChapterId()),
                                                                            content,
                                                                            responseOther.body().getData().isPay(),
                                                                            responseOther.body().getData().isLock(),
                                                                            false);
                                                                    List<TxtPage> pages;
                                                                    try {
                                                                        pages = mPageLoader.loadPageList(nextChapter);
                                                                        mView.scrollNext(pages, isTops, position);
                                                                    } catch (Exception ignore) {
                                                                        onNextChapterFailed();
                                                                    }

                                                                }

                                                                @Override
                                                                protected void onError(ApiException e) {
                                                                    super.onError(e);
                                                                    ToastUtil.ToastMsg(MainApplication.getContext(),"书籍已下架");

                                                                }
                                                            });
                                                }

                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        onNextChapterFailed();
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Fetches per-paragraph comment counts for one chapter. Only the inner list of the first group
     * is forwarded, tagged with chapterId. An empty outer list or missing data sends nothing.
     */
    public void getSegments(String bookId,int chapterId){

        readBookService.getSegments(bookId,String.valueOf(chapterId)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ParagraphCommNumListBean>>() {
                    @Override
                    public void accept(Response<ParagraphCommNumListBean> response) {
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null
                                && !response.body().getData().getList().isEmpty()) {
                            // The first element is cast to ListBeanX and its own list is passed
                            // on. Any later groups are not used.
                            mView.onSegmentsList(((ParagraphCommNumListBean.DataBean.ListBeanX) response.body().getData()
                                    .getList().get(0)).getList(), chapterId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so the view receives no segment data and no message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /** The previous chapter could not be loaded: it may be asked for again, and the reader is told. */
    private void onPreChapterFailed() {
        // -1 never equals a real target index, so the prePage != position check in tryPreChapter
        // lets the next call for that chapter through.
        mView.updatePrePage(-1);
        mView.showMessage("章节加载失败");
    }

    /** The next chapter could not be loaded: it may be asked for again, and the reader is told. */
    private void onNextChapterFailed() {
        // -1 never equals a real target index, so tryNextChapter's nextPage != position check
        // accepts the next call for that chapter.
        mView.updateNextPage(-1);
        mView.showMessage("章节加载失败");
    }

    /**
     * Loads one page of comments for the paragraph at position. pageNo, the server's total,
     * position and sentence are echoed to onSegmentComments. Missing data sends nothing, and
     * errors are ignored.
     */
    public void getSegmentList(String bookId,int chapterId, int position, int pageNo, int pageSize,String sentence)
    {
        readBookService.getSegmentList(bookId,String.valueOf(chapterId), String.valueOf(position),String.valueOf(pageNo), String.valueOf(pageSize)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                        mView.onSegmentComments(response.body().getData().getList(), pageNo, response.body().getData().getTotal(), position,sentence);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                    }
                });
    }

    public void addSegment(String bookId, int chapterId, int position, String content, String segmentContent)
    {
        // Both content and segmentContent are sent as given. On success the view gets position,
        // segmentContent and chapterId, but not content.
        readBookService.addSegment(bookId, String.valueOf(chapterId), String.valueOf(position),content, segmentContent).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean commentBean) {
                        if (commentBean.isSuccess()) {
                            mView.addSegmentSucc(position, segmentContent, chapterId);
                        } else {
                            mView.showMessage(commentBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        // Transport errors show a fixed failure message, while a server-side
                        // refusal shows the server's msg in the branch above.
                        mView.showMessage("评论失败！");
                    }
                });
    }

    /**
     * Likes the comment with this id. position is only echoed to onAddThumb, and errors are
     * ignored.
     */
    public void addThumb(final int id, final int position)
    {
        readBookService.addSegmentThumb(id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean thumbBean){
                        if (thumbBean.isSuccess()) {
                            mView.onAddThumb(id, position);
                        } else {
                            mView.showMessage(thumbBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){

                    }
                });
    }

    /**
     * Calls the service's deleteSegment with id. On success, position, commentId and speak are
     * echoed to onDeleteSegment; only id is sent to the server. Errors are ignored.
     */
    public void deleteThumb(final int id, final int position, final int commentId,String speak)
    {
        readBookService.deleteSegment(id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean thumbBean) {
                        if (thumbBean.isSuccess()) {
                            mView.onDeleteSegment(position, commentId, speak);
                        } else {
                            mView.showMessage(thumbBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Sends the auto-buy setting for chapterIds from fromBookId and fromChapterId. On success the
     * view resets its auto and subscribe state for nextChapter. The message shown depends only on
     * the caller's isAuto, not on anything in the response.
     */
    public void setAuto(String fromBookId, String fromChapterId, String chapterIds, boolean isAuto,  boolean isSubscribe, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean nextChapter) {
        progressBar.showLoading();
        // The spinner shown just before is hidden on success, on refusal and on error, so every
        // finished request dismisses it.
        readBookService.setAuto(fromBookId,fromChapterId,chapterIds).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean commentBean) {
                        if (commentBean.isSuccess()) {
                           mView.onAutoSubscribeReset(isAuto, isSubscribe, nextChapter);
                            mView.showMessage(isAuto ? "开启自动购买成功" : "关闭自动购买成功");
                        } else {
                            mView.showMessage(commentBean.getMsg());
                        }
                        progressBar.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        progressBar.hideLoading();
                    }
                });
    }

    /**
     * Reads the book's auto-buy switch and passes its isAutoSubscribe value, together with the
     * caller's isSubscribe, to onAutoSubscribe. The "SwitchIsOpenSwitch" tag registered on
     * subscribe is cancelled on error.
     */
    public void judgeAutoSubscribe(String bookId,boolean isSubscribe){
        bookService.SwitchIsOpenSwitch(bookId).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("SwitchIsOpenSwitch", consumer))
                .subscribe(new Consumer<SwitchIsOpenSwitchBean>() {
                    @Override
                    public void accept(SwitchIsOpenSwitchBean switchBean){
                        // When ClearTokenUtils returns 3, the token is cleared and the login route
                        // opened. Processing continues afterwards, so a non-200 code also reaches
                        // the toast below.
                        if (ClearTokenUtils.cleanToken(mContext,switchBean.getCode(),switchBean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        progressBar.hideLoading();
                        // Success needs the string code "200" and non-null data. An exception
                        // thrown inside accept, such as from a null code, is routed by RxJava's
                        // lambda observer to the error handler below.
                        if (switchBean.getCode().equals("200") && switchBean.getData() != null) {
                            mView.onAutoSubscribe(switchBean.getData().isAutoSubscribe(), isSubscribe);
                        } else {
                            ToastUtil.ToastMsg(mContext, switchBean.getMsg());
                        }
                    }
                }, e -> {
                    // Errors hide the spinner, print the stack trace and cancel the tagged
                    // request. The user sees no message.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("SwitchIsOpenSwitch");
                });
    }

    /**
     * Fetches the user's VIP discount for the book. baoyue, isAuto and chapter are only echoed to
     * onDiscountSucc. Success needs code "200", data and accountInfo, and anything else calls
     * onDiscountError and toasts the server's msg.
     */
    public void getDiscount(String bookId, int baoyue, boolean isAuto, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter)
    {
        progressBar.showLoading();
        bookService.AccountGetVipDiscount(bookId).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("GetAccountByUser", consumer))
                .subscribe(new Consumer<AccountGetVipDiscountBean>() {
                    @Override
                    public void accept(AccountGetVipDiscountBean response ) {
                        progressBar.hideLoading();
                        // On code 3 the server's msg is toasted before the token is cleared and
                        // login opened. The code check below still runs, so onDiscountError and a
                        // second toast can follow.
                        if (ClearTokenUtils.cleanToken(mContext,String.valueOf(response.getCode()),response.getMsg())==3) {
                            ToastUtil.ToastMsg(mContext, response.getMsg());
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        if (response.getCode().equals("200") && response.getData() != null && response.getData().getAccountInfo() != null) {
                            mView.onDiscountSucc(response, baoyue, isAuto, chapter);
                        } else {
                            mView.onDiscountError();
                            ToastUtil.ToastMsg(mContext, response.getMsg());
                        }
                    }
                }, e -> {
                    progressBar.hideLoading();
                    // Unlike the other tagged requests in this class, an error here also shows a
                    // fixed toast to the user.
                    ToastUtil.ToastMsg(mContext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("GetAccountByUser");
                });
    }

    /**
     * Loads the gift list and echoes pageType to onGiftList. A non-200 code toasts the msg and
     * calls onGiftListError, while a transport error only hides the spinner and cancels the tag,
     * without calling onGiftListError.
     */
    public void FindGiftList(int pageType)
    {
        giftService.FindGiftList().compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("FindGiftList", consumer))
                .subscribe(new Consumer<FindGiftListBean>() {
                    @Override
                    public void accept(FindGiftListBean response ) {
                        if (ClearTokenUtils.cleanToken(mContext,response.getCode(),response.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        progressBar.hideLoading();
                        if (response.getCode().equals("200")) {
                            // A 200 response is expected to carry data, since getData() is read
                            // without a check. If accept throws, RxJava routes the exception to
                            // the error handler.
                            mView.onGiftList(response.getData().getList(), pageType);
                        } else {
                            ToastUtil.ToastMsg(mContext, response.getMsg());
                            mView.onGiftListError();
                        }
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("FindGiftList");
                });
    }

    /**
     * Paged directory request with caller-chosen sort and paging, in contrast to getChapters,
     * which always fetches page 1 of 999999 through NetManager. The whole bean goes to
     * ChapterListByBookIdReturn.
     */
    public void ChapterListByBookId(String bookId, String sortType, String pageNo, String pageSize){
        bookService.ChapterListByBookId(bookId,sortType,pageNo,pageSize).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("ChapterListByBookId", consumer))
                .subscribe(new Consumer<ChapterListByBookIdBean>() {
                    @Override
                    public void accept(ChapterListByBookIdBean directoryBean ) {
                        if (ClearTokenUtils.cleanToken(mContext,directoryBean.getCode(),directoryBean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        progressBar.hideLoading();
                        if (directoryBean.getCode().equals("200")) {
                            mView.ChapterListByBookIdReturn(directoryBean);
                        } else {
                            ToastUtil.ToastMsg(mContext, directoryBean.getMsg());
                        }
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }

    /**
     * Reports the start of a reading session. On code "200" the response bean goes to
     * ReadStartReturn, and otherwise its msg is toasted.
     */
    public void ReadStart(String bookId, String bookName, String startChapter, String startChapterName){
        Map<String,Object> map=new HashMap<>();
        map.put("bookId",bookId);
        map.put("bookName",bookName);
        map.put("startChapter",startChapter);
        map.put("startChapterName",startChapterName);
        // MapToJsonUtil turns the map into the request body, so the map keys above are the field
        // names sent.
        RequestBody body=MapToJsonUtil.MapToJson(map);
        readBookService.ReadStart(body).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(consumer -> mView.setRequestTag("ReadStart", consumer))
                .subscribe(new Consumer<ReadStartBean>() {
                    @Override
                    public void accept(ReadStartBean readStartBean) {
                        progressBar.hideLoading();
                        if (ClearTokenUtils.cleanToken(mContext,readStartBean.getCode(),readStartBean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        if (readStartBean.getCode().equals("200")) {
                            mView.ReadStartReturn(readStartBean);
                        } else {
                            ToastUtil.ToastMsg(mContext, readStartBean.getMsg());
                        }
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ReadStart");
                });
    }

    /**
     * Reports the end of a reading session, with every value sent as a string. The response is not
     * inspected: success and error both only hide the spinner, and an error also cancels the
     * "ReadEnd" tag.
     */
    public void readEnd(String bookId, String readId, String endChapter, String endChapterName, String chapterCount)
    {
        Map<String,Object> map=new HashMap<>();
        map.put("bookId",bookId);
        map.put("readId",readId);
        map.put("endChapter",endChapter);
        map.put("endChapterName",endChapterName);
        map.put("chapterCount",chapterCount);
        RequestBody body=MapToJsonUtil.MapToJson(map);
        readBookService.ReadEnd(body).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("ReadEnd", consumer))
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean readStartBean ) {
                        progressBar.hideLoading();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ReadEnd");
                });


    }

    /**
     * Buys chapter content through buySingle, with pid converted to a string. Success is judged by
     * the string code "200", not by isSuccess, and leads to a fixed toast and onSubscribeSucc with
     * nextChapter, pid and isSubscribe. Errors are ignored, and the spinner is not used.
     */
    public void buyChapter(String bookId, String chapterId, String number,
                           String playType, int pid,
                           ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean
                                   nextChapter, boolean isSubscribe){

        readBookService.buySingle(bookId,chapterId,number,playType,String.valueOf(pid))
                .subscribeOn(Schedulers.io()) //用作读取网络文件
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean commentBean ) {
                        if (commentBean.getCode().equals("200")) {
                            ToastUtil.ToastMsg(mContext, "购买成功");
                            mView.onSubscribeSucc(nextChapter, pid, isSubscribe);
                        } else {
                            ToastUtil.ToastMsg(mContext, commentBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){

                    }
                });
    }

    /**
     * Uses the shared add-or-delete shelf endpoint. bookIdList is a JSON array holding only
     * bookId, and isDelete is the string "0". isDetail is only echoed to addShelfSucc after the
     * fixed success toast.
     */
    public void addShelf(String bookId,boolean isDetail){
        progressBar.showLoading();
        JSONArray jsonArray=new JSONArray();
        jsonArray.put(bookId);
        Map<String, Object> map=new HashMap<>();
        map.put("bookIdList",jsonArray);
        map.put("isDelete",String.valueOf(0));
        RequestBody body=MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(body).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( consumer -> mView.setRequestTag("AddOrDeleteBookRack", consumer))
                .subscribe(new Consumer<AddOrDeleteBookRackBean>() {
                    @Override
                    public void accept(AddOrDeleteBookRackBean readStartBean) {
                        progressBar.hideLoading();
                        if (ClearTokenUtils.cleanToken(mContext,readStartBean.getCode(),readStartBean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();

                        }
                        if (readStartBean.getCode().equals("200")) {
                            ToastUtil.ToastMsg(mContext,"添加成功");
                            mView.addShelfSucc(isDetail);
                        } else {
                            ToastUtil.ToastMsg(mContext, readStartBean.getMsg());
                        }
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }

    /**
     * Loads the available voices and stores them in ReadSettingManager before passing the same
     * list to onVoiceList, so the settings already hold the list when the view reacts. No tag is
     * registered, and errors are ignored.
     */
    public void getVoice()
    {
        readBookService.getVoice().compose(new BaseResponseTransformer<>()).subscribe(new Consumer<ServerResult<ListResult<Voice>>>() {
            @Override
            public void accept(ServerResult<ListResult<Voice>> listResult)  {
                if (listResult != null && listResult.getData() != null && listResult.getData().getList() != null) {
                    ReadSettingManager.getInstance().setListenConfig(listResult.getData().getList());
                    mView.onVoiceList(listResult.getData().getList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

    /**
     * Writes one chapter's text to the cache file chosen by getBookFile. isDecryptRb true runs the
     * text through DesUtil.decrypt first, which is the own-source case; false writes it unchanged
     * for third-party text. The write runs synchronously on the calling thread.
     */
    public void saveChapterInfo(String bookId, String chapterId, String content, boolean isPay, boolean isLoock,
                                boolean isDecryptRb) {
        // Pay and lock flags pick the file name, so the same chapter can be stored under up to
        // three names depending on those flags.
        File directory = getBookFile(bookId, chapterId, isPay, isLoock);
        BufferedWriter out = null;
        try {
            // FileWriter opens without append, so any earlier content for this chapter and file
            // name is replaced. It also uses the platform default charset.
            out = new BufferedWriter(new FileWriter(directory));
            out.write(isDecryptRb?DesUtil.decrypt(content):content);
            out.flush();
        } catch (IOException e) {
            // ignored, the writer is closed below
        } finally {
            // Closing in finally releases the file even when the write throws an IOException.
            IOUtils.close(out);
        }
    }
    /**
     * Builds the cache path under Constants.BOOK_CACHE_PATH plus bookId, with an .acg name chosen
     * by pay and lock state. Example for bookId "12" and chapterId "34": free gives 12/34.acg,
     * paid and locked gives 12/34_clip.acg, and paid and unlocked gives 12/34_ followed by the
     * user id and .acg.
     */
    public static File getBookFile(String bookId, String chapterId, boolean isPay, boolean isLoock) {
        if (isPay) {
            // Locked paid chapters use one clip name that does not depend on the user. For free
            // chapters isLoock is not consulted.
            if (isLoock) {
                return FileUtils.getFile(Constants.BOOK_CACHE_PATH + bookId + File.separator
                        + chapterId + "_clip" + ".acg");
            }
            // Unlocked paid text is keyed by the current user id, so different users' copies of
            // the same chapter go to different files.
            return FileUtils.getFile(Constants.BOOK_CACHE_PATH + bookId + File.separator
                    + chapterId + "_" + UserManager.getInstance().getUserId() + ".acg");
        }
        return FileUtils.getFile(Constants.BOOK_CACHE_PATH + bookId + File.separator
                + chapterId + ".acg");

    }
}
