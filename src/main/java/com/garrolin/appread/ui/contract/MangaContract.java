/*
 * Declares the model and view sides of an MVP contract for reading a book as lists of MangaPage.
 * IModel lists the server calls the presenter can make, covering book detail, chapter lists, page
 * content, reading and chapter start and end reporting, shelf, download, purchase, auto-subscribe
 * and discounts, each returning an l of its result type. IView lists the callbacks through which
 * results reach the screen: directory and content loading, locked chapters, page scrolling across
 * chapter boundaries, and purchase, charge and order results.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.server.entity.read.result.AutoResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface MangaContract {

    interface IModel extends IBaseModel {
        l<NovelResult> getBookDetail(String book_id);

        /**
         * Sort options, including is_ascend, travel as Strings here, while chapterEnd takes
         * is_ascend as a boolean.
         */
        l<ChapterResult> getChapters(String book_id, String sort, String sort_type, String is_ascend);

        l<ReadResult> readContent(String book_id, String chapter_id);

        /**
         * readEnd and chapterEnd differ in shape: readEnd carries source and currentIds as
         * Strings, while chapterEnd carries is_ascend and isProgress as booleans.
         */
        l<NullResult> readEnd(String book_id, String chapter_id, String source, String speedTime, String currentIds);

        l<ReadStart> readStart(String book_id, String chapter_id, String source, String source_id);

        l<NullResult> addShelf(String book_id);

        l<NullResult> chapterEnd(String book_id, String chapter_id, String speedTime, boolean is_ascend, boolean isProgress);

        l<ChapterStart> chapterStart(String book_id, String chapter_id, String source, String source_id, String time, String referrar, String referrerType);

        l<DownloadResult> download(String book_id, String ids);

        /**
         * Unlike the other calls, the ids here are ints rather than Strings.
         */
        l<NullResult> reportChapter(int bookId, int chapterId);

        l<ChargeResult> getChargeList();

        l<PaymentResult> createOrder(String type_no, String productType, String productId, String payType);

        /**
         * Every argument, auto and giftId included, is a String, so flags and numbers must be
         * passed in String form.
         */
        l<CodeResult> buySingle(String book_id, String ids, String type, String auto, String giftId);

        l<AutoResult> judgeAuto(String book_id);

        l<NullResult> setAuto(String book_id, String type, String ids);

        l<DiscountResult> getDiscount(String bookId);

    }

    /**
     * Implemented by the screen; each callback hands over data that is already fetched or
     * computed, such as page lists, chapter info or payment objects.
     */
    interface IView extends IBaseView {
        /**
         * 目录
         */
        void onDirectory(List<Chapter> list, String bookId, String ids, boolean isAuto, Chapter nextInfo, boolean isAscend);

        /**
         * 章节
         */
        void loadContent(Chapter chapter);

        void onChapterStart(ChapterStart startResult);

        void onReadStart(ReadStart readStart);

        /**
         * 购买结果
         */
        void onSubscribe(Chapter nextChapterInfo, int successNum, boolean isAuto);


        /**
         * 详情成功
         */
        void onDetailSucc(NovelDetail novel);

        void onChapterLocked(Chapter chapter);

        void loadCurrent(List<MangaPage> mangaPages);

        void addShelf(boolean fromMenu);

        void onAutoSubscribe(boolean isAuto);

        void onAutoNewReset(boolean isAutoBuy);

        void onAutoSubscribeReset(boolean isAutoBuy);

        /**
         * 充值列表
         */
        void onChargeList(List<ChargeItem> list);

        /**
         * 订单创建成功
         */
        void onCreate(Payment payment, boolean isAli);

        void onMangaPageChanged(List<MangaPage> visiblePages, int chapterIndex, String id);

        void updatePrePage(int preIndex);

        void updateNextPage(int nextIndex);

        /**
         * scrollPre and scrollNext pass the full read list, whether more exists in that direction,
         * and an index. updatePrePage and updateNextPage pass only the index.
         */
        void scrollPre(List<MangaPage> readList, boolean hasPre, int preIndex);

        void scrollNext(List<MangaPage> readList, boolean hasNext, int nextIndex);

        void onDownloadSucc();

        void onDiscount(UserAccount data, Chapter nowChapter);

        void showMessage(String message);
    }
}
