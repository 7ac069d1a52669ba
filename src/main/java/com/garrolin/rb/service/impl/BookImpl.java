/*
 * Implements the book service as a thin layer over the Retrofit BookApi interface. Every method
 * gets a BookApi proxy from RetrofitFactory.getInstance() on each call and passes its arguments
 * unchanged, in the same order, to the endpoint of the same name. No state is kept between calls
 * and nothing is checked or converted here, so paging values, ids and filter strings reach the
 * request exactly as given. Each result is an Observable of a Retrofit Response, so the HTTP
 * status and error bodies reach the subscriber instead of being turned into errors.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.BookApi;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;
import com.garrolin.rb.service.services.BookService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public class BookImpl implements BookService {

    /**
     * The eight filter and paging strings are sent by position, and all of them are Strings.
     * Swapping two of them here, such as pageNum and pageSize, would send the wrong query without
     * any compile error.
     */
    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParams(String classify, String sort, String status, String word, String score, String isVip, String pageNum, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetBookListByParams(classify, sort, status, word, score, isVip, pageNum, pageSize);
    }

    /**
     * Same eight-argument pass-through as GetBookListByParams, but it calls the separate
     * GetBookListByParamsNew endpoint; both return BookListByParamsBean.
     */
    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(String classify, String sort, String status, String word, String score, String isVip, String pageNum, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetBookListByParamsNew(classify, sort, status, word, score, isVip, pageNum, pageSize);
    }

    /**
     * Unlike most paging calls here, page and size are ints and are passed to BookApi as ints.
     */
    @Override
    public Observable<Response<UserBookRackListBean>> GetUserBookRackList(int page, int size) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetUserBookRackList(page, size);
    }

    /**
     * The caller builds the request body and this method only passes it on, so it does not decide
     * between adding and deleting.
     */
    @Override
    public Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).AddOrDeleteBookRack(body);
    }

    @Override
    public Observable<Response<BookDetailBean>> BookDetail(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).BookDetail(bookId);
    }

    @Override
    public Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).RecommendBookListByBookId(bookId);
    }

    /**
     * sort, page and size follow bookId in that order, which must match the BookApi parameter
     * order because all four are Strings.
     */
    @Override
    public Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(String bookId, String sort, String page, String size) {
        return RetrofitFactory.getInstance().create(BookApi.class).ChapterListByBookId(bookId, sort, page, size);
    }

    @Override
    public Observable<Response<ReadHistoryBean>> GetUserReadRecordList(String page, String size) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetUserReadRecordList(page, size);
    }

    @Override
    public Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(String page, String size) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchGetSwitchList(page, size);
    }

    /**
     * Passes on a body built by the caller; SwitchAddOrCancelSwitchs below calls a different
     * endpoint with the same body and result types.
     */
    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchAddOrCancelSwitch(body);
    }

    @Override
    public Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime() {
        return RetrofitFactory.getInstance().create(BookApi.class).ReadGetUserReaderTime();
    }

        @Override
    public Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchIsOpenSwitch(bookId);
    }

    @Override
    public Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).AccountGetVipDiscount(bookId);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).AddOrDeleteUserReadRecord(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchAddOrCancelSwitchs(body);
    }
}
