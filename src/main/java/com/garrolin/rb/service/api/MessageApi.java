/*
 * Declares the notice endpoints: notice channels, the notices in one channel, and an isJump query
 * about a comment. Each returns an Observable of the HTTP Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.service.bean.NoticeChannelListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    @GET("channel/getNoticeChannelList")
    Observable<Response<NoticeChannelListBean>> getNoticeChannelList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("notice/listNotices")
    Observable<Response<ListNoticesBean>> listNotices(@Query("channelId") String channelId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Java picks between the two isJump overloads by argument count. This one also sends
     * levelCode, which Retrofit omits when it is null, so a null here builds the same URL as the
     * one-argument form. commentId is an int and is always sent.
     */
    @GET("notice/isJump")
    Observable<Response<IsJumpBean>> isJump(@Query("commentId") int commentId, @Query("levelCode") String levelCode);

    @GET("notice/isJump")
    Observable<Response<IsJumpBean>> isJump(@Query("commentId") int commentId);
}
