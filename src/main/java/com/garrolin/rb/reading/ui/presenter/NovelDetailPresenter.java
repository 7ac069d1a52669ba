/*
 * Turns the model's book-detail requests into view callbacks. Each public method asks
 * NovelDetailContract.IModel for one resource by book id, composes the stream with the base
 * presenter's bindToLifecycle and then applyScheduler, and sends the result or failure to a
 * matching IView method. The methods share no state beyond the view and model held by the base
 * class, and none needs another to have run first. Most methods drop a null response or a null
 * payload field without calling the view, while chapters also single out an empty list.
 */
package com.garrolin.rb.reading.ui.presenter;

import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.reading.manager.ChapterManager;
import com.garrolin.rb.reading.server.entity.BookResult;
import com.garrolin.rb.reading.server.entity.ChapterResult;
import com.garrolin.rb.reading.server.entity.NovelCommentResult;
import com.garrolin.rb.reading.server.entity.NovelFansResult;
import com.garrolin.rb.reading.server.entity.RecBookResult;
import com.garrolin.rb.reading.ui.contract.NovelDetailContract;
import com.garrolin.rb.reading.ui.model.NovelDetailModel;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class NovelDetailPresenter extends BaseRxPresenter<NovelDetailContract.IView, NovelDetailContract.IModel> {

    public NovelDetailPresenter(NovelDetailContract.IView iView) {
        // The one-argument form builds its own NovelDetailModel; pass a model to the other
        // constructor to supply a different IModel.
        this(iView, new NovelDetailModel());
    }

    public NovelDetailPresenter(NovelDetailContract.IView iView, NovelDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    public void getBookDetail(String bookId) {
        getModel().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<BookResult>() {
                    @Override
                    public void accept(BookResult result) throws Exception {
                        // A null result or missing book ends here with no callback, so the view
                        // hears neither success nor error in that case.
                        if (result == null || result.getBook() == null)
                            return;
                        getView().onDetailSucc(result.getBook());
                    }
                }, throwable -> getView().onDetailError(throwable));
    }

    public void getFans(String bookId) {
        getModel().getFans(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NovelFansResult>() {
                    @Override
                    public void accept(NovelFansResult result) throws Exception {
                        // Failures reach onFansError without the throwable, unlike onDetailError.
                        if (result == null || result.getFansRankList() == null)
                            return;
                        getView().onFansList(result.getFansRankList());
                    }
                }, throwable -> getView().onFansError());
    }

    /**
     * Only a non-null recommendation list reaches the view; a failure here calls no view method.
     */
    public void getRec(String bookId) {
        getModel().getRec(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<RecBookResult>() {
                    @Override
                    public void accept(RecBookResult result) throws Exception {
                        if (result == null || result.getRecommendBookList() == null)
                            return;
                        getView().onRecBooks(result.getRecommendBookList());
                    }
                }, throwable -> {

                });
    }

    public void addShell(String bookId) {
        getModel().addShell(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        // NullResult carries no payload, so any emitted item counts as success.
                        getView().onShellSucc();
                    }
                }, throwable -> getView().onShellError(throwable));
    }

    public void getChapters(String bookId) {
        getModel().getChapters(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Exception {
                        if (result == null || result.getBookChapter() == null)
                            return;
                        // A null chapter list and an empty one both go to onChaptersEmpty; only a
                        // non-empty list is passed through ChapterManager.formatChapter before
                        // reaching the view.
                        if (result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
                            getView().onChaptersEmpty();
                        } else {
                            getView().onChapters(ChapterManager.formatChapter(result.getBookChapter().getChapterList()));
                        }
                    }
                }, throwable -> getView().onChaptersError(throwable));
    }

    public void buyChapter(String bookId, String chapterId, int payType) {
        // The int payType is sent as text, so 2 becomes "2".
        getModel().buyChapters(bookId, chapterId, String.valueOf(payType))
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onBuySucc();
                    }
                }, throwable -> getView().onBuyError(throwable));
    }

    public void getComments(String bookId) {
        getModel().getComment(bookId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NovelCommentResult>() {
                    @Override
                    public void accept(NovelCommentResult result) throws Exception {
                        // The list callback runs only when the list exists.
                        if (result != null && result.getBookCommentList() != null) {
                            getView().onComments(result.getBookCommentList());
                        }
                        // onCommentDetail is called on every emission with the raw result, even
                        // when it is null or has no comment list.
                        getView().onCommentDetail(result);
                    }
                }, throwable -> {

                });
    }

}
