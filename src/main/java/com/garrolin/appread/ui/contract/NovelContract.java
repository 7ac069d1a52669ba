/*
 * Declares the model and view sides of a book detail screen's MVP contract. IModel lists the
 * server calls for detail, posts, fans, recommendations, chapters, shelf, share, like, report,
 * charge list, order creation, chapter purchase, download and discounts, each typed by its result
 * class inside an l. IView mostly pairs a success callback with a failure callback for each
 * request, so every request has both paths on the screen.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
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

public interface NovelContract {

    interface IModel extends IBaseModel {
        l<NovelResult> getBookDetail(String book_id);

        /**
         * Posts are paged by pageNo and pageSize, with order and type passed as ints.
         */
        l<ListResult<Blog>> getBlog(String book_id, int pageNo, int pageSize, int order, int type);

        l<NovelFansResult> getFans(String book_id);

        l<RecBookResult> getRec(String book_id, boolean isMore);

        /**
         * Takes only the book id and no sort arguments, unlike getChapters in the reading
         * contracts.
         */
        l<ChapterResult> getChapters(String book_id);

        l<NullResult> addShell(String book_id);

        l<NullResult> share(int bookId);

        l<NullResult> likeComment(int bookId, int chapterId);

        l<NullResult> reportNovel(int bookId, int chapterId);

        l<ListResult<NovelFrame>> getShortage(String bookId);

        l<ChargeResult> getChargeList();

        l<PaymentResult> createOrder(String type_no, String productType, String productId, String payType);

        /**
         * buyChapters has no auto or gift arguments, unlike buySingle in the reading contracts.
         */
        l<CodeResult> buyChapters(String book_id, String ids, String type);

        l<DownloadResult> download(String book_id, String ids);

        l<DiscountResult> getDiscount(String bookId);
    }

    interface IView extends IBaseView {
        /**
         * 成功
         */
        void onDetailSucc(NovelDetail novelDetail);

        void onDetailError(Throwable error);

        /**
         * Chapter results reach the view through onChapters, onChaptersEmpty or this error
         * callback.
         */
        void onChaptersError(Throwable error);

        void onShellSucc();

        void onShellError(Throwable error);

        void onShareSucc(int share);

        void onLikeSucc(int bean_num, String bookId, boolean isComment);

        void onLikeError(String message);

        void onListResult(List<Blog> blogs);

        /**
         * onListError, onRecBooksError and onFansError take no Throwable, unlike the detail,
         * chapter, shelf, charge, order and buy error callbacks.
         */
        void onListError();

        void onRecBooks(List<NovelFrame> books);

        void onRecBooksError();

        void onShortage(List<NovelFrame> list);

        void onChapters(List<Chapter> list, boolean isShowVideo);

        void onChaptersEmpty();

        void onFansList(List<UserFans> fansList);

        void onFansError();

        /**
         * 充值列表
         */
        void onChargeList(List<ChargeItem> list);

        void onChargeListError(Throwable error);

        /**
         * 订单创建成功
         */
        void onCreate(Payment payment, boolean isAli);

        void onCreateError(Throwable error);

        void onBuySucc(String bookId, boolean needReload);

        void onBuyError(Throwable error);

        void onDownload();

        /**
         * 获取优惠券
         */
        void onDiscount(UserAccount data, boolean isDialog);

        void showMessage(String message);

    }
}
