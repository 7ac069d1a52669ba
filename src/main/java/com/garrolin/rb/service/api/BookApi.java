/*
 * Declares the book, bookshelf, chapter, reading-record and switch endpoints as Retrofit methods.
 * Each method returns an RxJava Observable for its HTTP call. The paths have no leading slash, so
 * they resolve against the base URL of the Retrofit instance that builds the proxy. Every method
 * wraps its bean in Response, which lets callers read the HTTP status and headers as well as the
 * decoded body. The POST methods take a prebuilt RequestBody, so the caller decides the body's
 * content and media type.
 */
package com.garrolin.rb.service.api;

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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookApi {
    /**
     * Posts to the same path as SwitchAddOrCancelSwitch with the same argument and result types,
     * so the two calls build identical requests.
     */
    @POST("switch/addOrCancelSwitch")
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(@Body RequestBody body);

    @GET("book/getBookListByParams")
    Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(@Query("firstClassify") String firstClassify, @Query("startWord") String startWord, @Query("endWord") String endWord, @Query("endState") String endState, @Query("rankType") String rankType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("tagId") String tagId);

    @GET("book/getBookListByParams")
    Observable<Response<BookListByParamsBean>> GetBookListByParams(@Query("firstClassify") String firstClassify, @Query("startWord") String startWord, @Query("endWord") String endWord, @Query("endState") String endState, @Query("isFee") String isFee, @Query("rankType") String rankType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * These paging values are ints rather than Strings, so they can never be null and are always
     * written into the query string.
     */
    @GET("bookrack/getUserBookRackList")
    Observable<Response<UserBookRackListBean>> GetUserBookRackList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("bookrack/addOrDeleteBookRack")
    Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody body);

    @GET("book/getBookDetail")
    Observable<Response<BookDetailBean>> BookDetail(@Query("bookId") String bookId);

    @GET("recommend/getRecommendBookListByBookId")
    Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(@Query("bookId") String bookId);

    /**
     * All four values are Strings, so a null sortType, pageNo or pageSize is left out of the URL
     * rather than sent empty.
     */
    @GET("chapter/getChapterListByBookId")
    Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(@Query("bookId") String bookId, @Query("sortType") String sortType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("account/getVipDiscount")
    Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(@Query("bookId") String bookId);

    @GET("read/getUserReaderTime")
    Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime();

    @POST("switch/addOrCancelSwitch")
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody body);

    /**
     * The request body is the only input, so it alone carries the record and whatever tells the
     * server whether to add or delete.
     */
    @POST("readrecord/addOrDeleteUserReadRecord")
    Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(@Body RequestBody body);

    @GET("readrecord/getUserReadRecordList")
    Observable<Response<ReadHistoryBean>> GetUserReadRecordList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Paging is by page number and page size, passed as Strings like the other list calls in this
     * interface.
     */
    @GET("switch/getSwitchList")
    Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * The bookId is the only query value, so a null bookId yields a request with no query at all.
     */
    @GET("switch/isOpenSwitch")
    Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(@Query("bookId") String bookId);
}
