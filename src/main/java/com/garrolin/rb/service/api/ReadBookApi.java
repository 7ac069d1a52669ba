/*
 * Declares the reader's endpoints: chapter content, read start and end, paragraph comments and
 * their counts, order/consume, the voice list and the switch toggle. Return types are mixed. Some
 * methods wrap the bean in Response, while the others return the bean alone, so their callers
 * never see the HTTP status or headers. POST bodies arrive prebuilt as RequestBody.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.service.bean.ChapterGetChapterContentBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadBookApi {
    @GET("chapter/getChapterContent")
    Observable<Response<ChapterGetChapterContentBean>> GetChapterContent(@Query("bookId") String bookId, @Query("chapterId") String chapterId);

    @POST("read/end")
    Observable<Response<RbSuccessBean>> ReadEnd(@Body RequestBody body);

    @POST("read/start")
    Observable<Response<ReadStartBean>> ReadStart(@Body RequestBody body);

    /**
     * Posts to the same path as CommentApi.AddOrDeleteThumb, but returns the bare bean instead of
     * a Response.
     */
    @POST("thumb/addOrDeleteThumb")
    Observable<RbSuccessBean> addOrDeleteThumb(@Body RequestBody json);

    @POST("comment/addParagraphComment")
    Observable<RbSuccessBean> addParagraphComment(@Body RequestBody body);

    @POST("comment/deleteParagraphComment")
    Observable<RbSuccessBean> deleteParagraphComment(@Body RequestBody body);

    /**
     * chapterIds is a single String, so any joining of several ids has to happen in the caller
     * before this call.
     */
    @GET("comment/getParagraphCommNumList")
    Observable<Response<ParagraphCommNumListBean>> getSegments(@Query("bookId") String bookId, @Query("chapterIds") String chapterIds);

    /**
     * All five values are Strings, and null ones are left out of the query.
     */
    @GET("comment/getParagraphCommList")
    Observable<Response<ParagraphCommListBean>> getSegmentList(@Query("bookId") String bookId, @Query("chapterId") String chapterId,
                                                               @Query("paragraphIndex") String paragraphIndex, @Query("pageNo") String pageNo,
                                                               @Query("pageSize") String pageSize);

    @POST("order/consume")
    Observable<RbSuccessBean> buySingle(@Body RequestBody body);

    /**
     * Decodes through three layers. Response gives the HTTP details, ServerResult wraps the body,
     * and ListResult holds the Voice entries.
     */
    @GET("voice/getVPList")
    Observable<Response<ServerResult<ListResult<Voice>>>> getVoice();

    /**
     * Uses the same path as the switch methods in BookApi, but returns the bare bean.
     */
    @POST("switch/addOrCancelSwitch")
    Observable<RbSuccessBean> setAutoSubscribe(@Body RequestBody json);

}
