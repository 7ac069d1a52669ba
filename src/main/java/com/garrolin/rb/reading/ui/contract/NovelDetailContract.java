/*
 * Declares the two sides of the novel detail screen. The view receives each result or failure as a
 * callback. The model's methods each take a book id and return an RxJava Observable of a
 * ServerResult wrapper. Most model requests pair with view outcomes: getBookDetail with
 * onDetailSucc or onDetailError, getChapters with onChapters or onChaptersError, and buyChapters
 * with onBuySucc or onBuyError.
 */
package com.garrolin.rb.reading.ui.contract;

import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.reading.server.entity.BookDetail;
import com.garrolin.rb.reading.server.entity.BookResult;
import com.garrolin.rb.reading.server.entity.Chapter;
import com.garrolin.rb.reading.server.entity.ChapterResult;
import com.garrolin.rb.reading.server.entity.NovelComment;
import com.garrolin.rb.reading.server.entity.NovelCommentResult;
import com.garrolin.rb.reading.server.entity.NovelFansResult;
import com.garrolin.rb.reading.server.entity.RecBookResult;
import com.garrolin.rb.reading.server.entity.UserFans;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

public interface NovelDetailContract {
    interface IView extends IBaseView {
        void onCommentDetail(NovelCommentResult result);

        void onComments(List<NovelComment> list);

        void onChaptersEmpty();

        void onRecBooks(List<NovelFrame> recList);

        /**
         * The recommendation and fans failure callbacks carry no Throwable, unlike the detail,
         * chapter, buy and shelf failures.
         */
        void onRecBooksError();

        void onFansList(List<UserFans> fansList);

        void onFansError();

        void onDetailSucc(BookDetail detail);

        void onDetailError(Throwable error);

        /**
         * onChaptersEmpty is a separate outcome from this list callback.
         */
        void onChapters(List<Chapter> list);

        void onChaptersError(Throwable error);

        void onBuySucc();

        void onBuyError(Throwable error);

        void onShellSucc();

        void onShellError(Throwable error);
    }

    interface IModel extends IBaseModel {
        Observable<ServerResult<BookResult>> getBookDetail(String bookId);

        Observable<ServerResult<ChapterResult>> getChapters(String bookId);

        Observable<ServerResult<NovelCommentResult>> getComment(String bookId);

        Observable<ServerResult<NullResult>> share(String bookId);

        Observable<ServerResult<RecBookResult>> getRec(String bookId);

        Observable<ServerResult<NovelFansResult>> getFans(String bookId);

        /**
         * Both the chapter count and the amount are passed as strings rather than numbers, so
         * callers must format them before the request.
         */
        Observable<ServerResult<NullResult>> buyChapters(String bookId, String chapterCount, String amount);

        Observable<ServerResult<NullResult>> addShell(String bookId);
    }
}
