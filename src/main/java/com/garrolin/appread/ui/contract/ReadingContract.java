/*
 * Declares the model and view sides of an MVP contract for a text reader built on TxtPage lists.
 * IModel covers the server calls for book detail, chapters, chapter content, reading and chapter
 * start and end reporting, shelf and download, voices, comment reports, capture, paragraph
 * segments and their likes, ads, charging, ordering, purchase, auto-subscribe and discounts, each
 * returning an l of its result type. IView receives the results: directory and chapter content,
 * page lists when scrolling across chapters, preloading of neighbouring chapters, locked-chapter
 * prompts, listen units, ad configs and results, segment lists and payment outcomes.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.TtsRes;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.AutoResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.l;

import java.util.List;

public interface ReadingContract {

    interface IModel extends IBaseModel {
        l<NovelResult> getBookDetail(String book_id);

        /**
         * Sort options, is_ascend included, are Strings here, while chapterEnd takes is_ascend as
         * a boolean.
         */
        l<ChapterResult> getChapters(String book_id, String sort, String sort_type, String is_ascend);

        l<ReadResult> readContent(String book_id, String chapter_id);

        l<NullResult> readEnd(String book_id, String chapter_id, String source, String speedTime, String currentIds);

        l<ReadStart> readStart(String book_id, String chapter_id, String source, String source_id);

        l<NullResult> addShelf(String book_id);

        l<NullResult> chapterEnd(String book_id, String chapter_id, String speedTime, boolean is_ascend, boolean isProgress);

        l<ChapterStart> chapterStart(String book_id, String chapter_id, String source, String source_id, String time, String referrar, String referrerType);

        l<DownloadResult> download(String book_id, String ids);

        l<NullResult> reportChapter(int bookId, int chapterId);

        l<ListResult<Voice>> getVoice();

        l<NullResult> reportComment(int commentId, int reportId);

        /**
         * capture takes the content with paraNum, startOffset and endOffset, plus card_id and
         * style, all as Strings.
         */
        l<NullResult> capture(String book_id, String chapter_id, String content, String paraNum, String startOffset, String endOffset, String card_id, String style);

        l<ChargeResult> getChargeList();

        l<PaymentResult> createOrder(String type_no, String productType, String productId, String payType);

        l<CodeResult> buySingle(String book_id, String ids, String type, String auto, String giftId);

        l<AutoResult> judgeAuto(String book_id);

        l<NullResult> setAuto(String book_id, String type, String ids);

        l<DiscountResult> getDiscount(String bookId);

        /**
         * getAdConfig returns a list of AdConfig entries, and getAdResult fetches an AdShowResult
         * by a configId String.
         */
        l<ListResult<AdConfig>> getAdConfig();

        l<AdShowResult> getAdResult(String configId);

        /**
         * Segment calls mix id types: addSegment takes Strings, while deleteSegment and
         * addSegmentThumb take an int segmentId.
         */
        l<NullResult> addSegment(String book_id, String chapter_id, String paraNum, String content, String markId);

        l<NullResult> deleteSegment(int segmentId);

        /**
         * Paged by pageNo and pageSize, with orderType and sortType as ints. The parameters of
         * onSegmentList include the same orderType, sortType and pageSize, plus a segId.
         */
        l<ListResult<ParaComment>> getSegmentsList(String bookId, int orderType, int sortType, int pageNo, int pageSize);

        l<NullResult> addSegmentThumb(int segmentId);

        /**
         * Takes a bookId and a paraNum. onSegments in IView carries a chapterId and a paraNum
         * alongside its SegmentNum list.
         */
        l<ListResult<SegmentNumResult>> getSegments(String bookId, int paraNum);
    }

    interface IView extends IBaseView {
        /**
         * 目录
         */
        void onDirectory(List<Chapter> list, boolean isShowVideo, boolean saveToLocal, String bookId, String ids, Chapter nextInfo, boolean isAscend, int source, boolean shouldDownload, boolean isAuto);

        /**
         * 章节
         */
        void loadContent(boolean preLoad, Chapter chapter, boolean isShowVideo);

        void onChapterStart(ChapterStart startResult);

        /**
         * 滑动下一页
         */
        void scrollNext(List<TxtPage> readList, boolean isLastPage, int chapterIndex);

        /**
         * 滑动上一页
         */
        void scrollPre(List<TxtPage> readList, boolean isFirstPage, int chapterIndex);

        /**
         * 移动下一章
         */
        void updateNextPage(int currentChapterIndex);

        /**
         * 移动上一章
         */
        void updatePrePage(int currentChapterIndex);

        /**
         * 预加载上一页
         */
        void preloadPrev(int chapterIndex, Chapter preChapter);

        /**
         * 预加载下一页
         */
        void preloadNext(int chapterIndex, Chapter nextChapter);

        /**
         * Error callbacks differ in payload: the detail, directory, charge list, order and
         * discount failures pass a Throwable, while onLoadContentError passes a Chapter instead.
         */
        void onDetailError(Throwable error);

        void onDirectoryError(Throwable error);

        void onLoadContentError(Chapter chapter);

        /**
         * 滑动下一页锁定
         */
        void onScrollNextLocked(Chapter chapter, boolean isShowVideo);

        /**
         * 滑动上一页锁定
         */
        void onScrollPrevLocked(Chapter chapter, boolean isShowVideo);

        /**
         * Overloaded: this form adds isShowVideo and the current Chapter, while the one-argument
         * form below takes only isAutoBuy, so the two are told apart by argument count.
         */
        void onAutoSubscribeReset(boolean isAutoBuy, boolean isShowVideo, Chapter nowChapter);

        /**
         * Delivers ListenUnit items together with a progress int and the current chapter's TxtPage
         * list.
         */
        void onListenUnits(List<ListenUnit> units, int progress, List<TxtPage> nowChapterPage, boolean isShowVideo);

        void onSubscribe(Chapter nextChapterInfo, int successNum, boolean isAuto, boolean isShowVideo);

        void onDetailSucc(NovelDetail novel);

        /**
         * 语音tts
         */
        void onVoiceTts(List<TtsRes> resList);

        void onReadStart(ReadStart readStart);

        /**
         * 充值列表
         */
        void onChargeList(List<ChargeItem> list);

        void onChargeListError(Throwable error);

        void onAutoSubscribeReset(boolean isAutoBuy);

        void onAutoSubscribe(boolean isAutoBuy, boolean isShowVideo);

        /**
         * 订单创建成功
         */
        void onCreate(Payment payment, boolean isAli);

        void onCreateError(Throwable error);

        /**
         * showAd takes a config and its show result together. Other ad paths split them into a
         * config callback and a result callback, such as onSubAd and onSubAdResult, or onBannerAd
         * and onBannerAdResult.
         */
        void showAd(AdConfig ads, AdShowResult adShowResult);

        void onDiscount(UserAccount data, int progress, boolean toDownload, Chapter nowChapter, boolean isShowVideo);

        void onDiscountError(Throwable error);

        void onDownload();

        /**
         * Carries the download arguments, source and flags together with a delay given as a long.
         */
        void onDownloadDelay(String bookId, String ids, String type_no, int source, boolean shouldDownload, boolean isShowVideo, long delay);

        void onAdConfig(AdConfig ads);

        void onBackAdResult(AdShowResult adShowResult);

        void onSubAd(AdConfig ads);

        void onSubAdResult(AdShowResult adShowResult);

        void onSubAdReward(AdShowResult adShowResult);

        void onReadingBack(AdConfig ads);

        void onBannerAd(AdConfig ads);

        void onBannerAdResult(AdShowResult adShowResult);

        /**
         * Segment callbacks return ids and counts as ints, matching deleteSegment and
         * addSegmentThumb in IModel.
         */
        void onAddThumb(int segmentId, int likeNum);

        void addSegment(int segmentId, String content, int paraNum);

        void onDeleteSegment(int paraNum, int segmentId, String message);

        void onSegmentList(List<ParaComment> list, int orderType, int sortType, int pageSize, String segId);

        /**
         * onLastFree gets an AdShowResult and onLastFreeAd an AdConfig, following the same config
         * and result split as the other ad callbacks.
         */
        void onLastFree(AdShowResult adShowResult);

        void onLastFreeAd(AdConfig ads);

        void onSegments(List<SegmentNum> list, int chapterId, int paraNum);

        void addShelf(boolean fromMenu);

        void showMessage(String message);

    }
}
