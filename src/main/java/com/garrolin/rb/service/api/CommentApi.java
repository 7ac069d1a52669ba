/*
 * Declares the comment endpoints: a paged comment listing for a book, add-or-delete, report, and
 * the thumb toggle. Each returns an Observable of the HTTP Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AppCommentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {
    /**
     * Each String becomes one query pair and null ones are omitted, so unused filters such as
     * commentId or topCommentId can be passed as null.
     */
    @GET("comment/getAppCommentList")
    Observable<Response<AppCommentListBean>> AppCommentList(
            @Query("bookId") String bookId,
            @Query("commentId") String commentId,
            @Query("rankType") String rankType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("topCommentId") String topCommentId);

    /**
     * The POST calls take a caller-built RequestBody, so the field names and encoding are set
     * where the body is made.
     */
    @POST("comment/addOrDeleteComment")
    Observable<Response<RbSuccessBean>> AddOrDeleteComment(@Body RequestBody body);

    @POST("comment/addCommengReport")
    Observable<Response<RbSuccessBean>> AddCommengReport(@Body RequestBody body);

    @POST("thumb/addOrDeleteThumb")
    Observable<Response<RbSuccessBean>> AddOrDeleteThumb(@Body RequestBody body);
}
