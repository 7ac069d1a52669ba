/*
 * Declares the book calls for the shelf, category, history, follow-update and detail screens. Each
 * returns an Observable of a Retrofit Response, so callers can check the HTTP status and headers
 * before reading the bean. Lookups take their values as separate arguments, while writes take a
 * RequestBody the caller builds. The methods carry no HTTP method or path annotations here, so
 * nothing in this interface fixes the request mapping.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

/**
 * Paging mostly uses string pageNo and pageSize, but GetUserBookRackList takes ints.
 * GetBookListByParams and GetBookListByParamsNew take the same eight filter arguments.
 * SwitchAddOrCancelSwitch and SwitchAddOrCancelSwitchs share one signature. GetUserReadRecordList
 * takes a page size but no page number. ChapterListByBookId and AccountGetVipDiscount take the
 * same arguments as their ApiService counterparts but return a Response wrapper.
 */
public interface BookService {
    /*获取书架*/
    Observable<Response<UserBookRackListBean>> GetUserBookRackList(int pageNo, int pageSize);

    /*分类页面书籍*/
    Observable<Response<BookListByParamsBean>> GetBookListByParams(String classifyId, String bookStatus
            , String score, String ticket, String wordCount
            , String sortType, String pageNo, String pageSize
    );

    /*分类页面书籍*/
    Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(String classifyId, String bookStatus
            , String score, String ticket, String wordCount
            , String sortType, String pageNo, String pageSize
    );

    /**
     * 查询书籍历史记录
     */
    Observable<Response<ReadHistoryBean>> GetUserReadRecordList(String sortType, String pageSize);

    /**
     * 添加或删除历史记录
     */
    Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(@Body RequestBody requestBody);

    /**
     * 开启追更
     */
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody requestBody);

    /**
     * 开启追更
     */
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(@Body RequestBody requestBody);

    /**
     * 书籍追更
     */
    Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(String pageNo, String pageSize);

    /**
     * 书籍追更
     */
    Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(String bookId);

    /**
     * 获取阅读时长
     */
    Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime();


    /**
     * 获取书籍信息
     */
    Observable<Response<BookDetailBean>> BookDetail(String bookId);

    /**
     * 获取章节书籍信息
     */
    Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(String bookId, String sortType, String pageNo, String pageSize);

    /**
     * 获取推荐书籍信息
     */
    Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(String bookId);

    /**
     * 获取专属折扣书籍信息
     */
    Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(String bookId);

    /** 添加或减少书架上书籍 */
    Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody requestBody);
}
