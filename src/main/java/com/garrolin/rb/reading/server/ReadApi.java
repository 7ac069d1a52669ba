/*
 * Declares the Retrofit endpoints the reader calls: book detail, paged chapter list, comments, fan
 * ranking, recommended books, plus POST calls for the bookshelf and for chapter purchase. Each
 * returns an RxJava Observable of a ServerResult wrapper, and the request is sent once the
 * Observable is subscribed. All query values are strings, and Retrofit leaves out any query
 * parameter passed as null.
 */
package com.garrolin.rb.reading.server;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.reading.server.entity.BookResult;
import com.garrolin.rb.reading.server.entity.ChapterResult;
import com.garrolin.rb.reading.server.entity.NovelCommentResult;
import com.garrolin.rb.reading.server.entity.NovelFansResult;
import com.garrolin.rb.reading.server.entity.RecBookResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadApi {

    /**
     * 阅读器
     */
    @GET("book/getBookDetail")
    Observable<ServerResult<BookResult>> getNovelDetail(@Query("bookId") String bookId);

    /**
     * Paging comes from pageNo and pageSize, and sortType picks the order; callers must format the
     * numbers as strings.
     */
    @GET("chapter/getChapterListByBookId")
    Observable<ServerResult<ChapterResult>> getChapters(@Query("bookId") String bookId, @Query("sortType") String sortType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("comment/getAppCommentList")
    Observable<ServerResult<NovelCommentResult>> getComments(@Query("bookId") String bookId, @Query("commentId") String commentId,
                                                             @Query("rankType") String rankType, @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize, @Query("topCommentId") String topCommentId);

    /**
     * Both POST calls send the caller's RequestBody as is, so the caller sets its content type and
     * encoding.
     */
    @POST("bookrack/addOrDeleteBookRack")
    Observable<ServerResult<NullResult>> addShell(@Body RequestBody requestBody);

    @GET("rank/getFansRankList")
    Observable<ServerResult<NovelFansResult>> fansResult(@Query("bookId") String bookId, @Query("countType") String countType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("recommend/getRecommendBookListByBookId")
    Observable<ServerResult<RecBookResult>> getRecBook(@Query("bookId") String bookId);

    @POST("order/consume")
    Observable<ServerResult<NullResult>> buyChapters(@Body RequestBody requestBody);
}
