/*
 * Declares the Retrofit endpoints of the community service. Each method maps one relative path
 * either to a GET with query parameters or to a POST with a RequestBody built by the caller. Each
 * returns an RxJava Observable of a ServerResult that wraps the typed payload, and with the RxJava
 * call adapter a request is only sent once that Observable is subscribed. Most entity classes in
 * this package serve as the payload types, such as BlogResult, CircleDetail, CommentResult,
 * PostResult, TagCircle, UserFrame and UserPage.
 */
package com.garrolin.rb.community.server;

import com.garrolin.rb.community.component.BanResult;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.BlogResult;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.community.server.entity.CommentResult;
import com.garrolin.rb.community.server.entity.CommunityChannel;
import com.garrolin.rb.community.server.entity.PostResult;
import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.community.server.entity.UserFrame;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.server.entity.book.SearchListResult;
import com.garrolin.rb.community.server.entity.book.ShellListResult;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged calls take pageNo and pageSize as separate query values. Ints are sent as their decimal
 * text, so pageNo 2 with pageSize 20 becomes pageNo=2&pageSize=20 on the URL.
 */
public interface CommunityApi {

    /**
     * Each POST sends the body exactly as the caller built it, so its encoding and fields are set
     * at the call site; here the reply holds only a NullResult payload.
     */
    @POST("att/attUser")
    Observable<ServerResult<NullResult>> followUser(@Body RequestBody body);

    @POST("att/cancel")
    Observable<ServerResult<NullResult>> removeFollow(@Body RequestBody body);

    @POST("apppost/deletePostReply")
    Observable<ServerResult<NullResult>>deleteComment(@Body RequestBody body);

    @POST("apppost/share")
    Observable<ServerResult<NullResult>>share(@Body RequestBody body);

    @POST("user/updateUserInfo")
    Observable<ServerResult<NullResult>>updateUser(@Body RequestBody body);

    @POST("tag/addTag")
    Observable<ServerResult<NullResult>> createTag(@Body RequestBody body);

    /**
     * The reply carries no follow state back. CircleDetail.addFollow is the local way to adjust a
     * shown fan count after this call.
     */
    @POST("attention/addOrCancel")
    Observable<ServerResult<NullResult>> followCircle(@Body RequestBody body);

    @POST("apppost/reportPostReply")
    Observable<ServerResult<NullResult>> report(@Body RequestBody body);

    /**
     * Apart from commentBlog, this is the only POST with a typed payload; PostResult reports
     * through isFoul whether the server flagged the content.
     */
    @POST("apppost/publish")
    Observable<ServerResult<PostResult>> publish(@Body RequestBody body);

    @GET("user/getUserOtherAccount")
    Observable<ServerResult<ThirdResult>> getThirdInfo();

    /**
     * Returns a BlogResult rather than a ListResult, so one response carries the posts together
     * with the recommendation and sort-option lists; sortType is sent as text.
     */
    @GET("apppost/getPostListByChannelId")
    Observable<ServerResult<BlogResult>> getChannelBlog(@Query("channelId") int channelId, @Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize, @Query("sortType") String sortType);

    @GET("postchannel/getChannelList")
    Observable<ServerResult<ListResult<CommunityChannel>>> getChannel();

    @GET("apppost/getPostListByUserId")
    Observable<ServerResult<ListResult<Blog>>>getUserBlog(@Query("cmUserId") int cmUserId, @Query("pageNo") int pageNo, @Query("pageSize")
    int pageSize);

    @GET("attention/getUserAttentionList")
    Observable<ServerResult<ListResult<TagCircle>>>getFollowTag(@Query("cmUserId") int cmUserId, @Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("bookrack/getRackListByUser")
    Observable<ServerResult<ListResult<NovelFrame>>>getUserShell(@Query("cmUserId") int cmUserId, @Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("circle/getBookCircleDetail")
    Observable<ServerResult<CircleDetail>> getCircleDetail(@Query("bookId") String bookId);

    /**
     * The Java parameter is named rank, but the query key stays rankType.
     */
    @GET("reply/getReplyListByPostId")
    Observable<ServerResult<ListResult<BlogComment>>>getComment(@Query("postId") int postId, @Query("rankType") int rank,
                                                         @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * getReplyByPage and getReply hit the same reply/getReplyList path. This one pages the replies
     * under replyId by pageNo, while getReply continues from startReplyId.
     */
    @GET("reply/getReplyList")
    Observable<ServerResult<ListResult<BlogComment>>>getReplyByPage(@Query("replyId") int replyId,
                                                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends startReplyId in place of pageNo, so paging goes forward from a known reply id rather
     * than by page number.
     */
    @GET("reply/getReplyList")
    Observable<ServerResult<ListResult<BlogComment>>>getReply(@Query("replyId") int replyId,
                                                        @Query("startReplyId") int startId, @Query("pageSize") int pageSize);

    @GET("apppost/getAppPostListByCircleId")
    Observable<ServerResult<ListResult<Blog>>>getCircleBlog(@Query("circleId") String circleId, @Query("circleType") int circleType,
                                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("rankType") int rankType);

    /**
     * Two blogDetail overloads share one path. This one finds the post by topId and toplevelCode,
     * and the next by a numeric postId; both also send rankType, pageNo and pageSize, and Java
     * picks the overload at compile time from the argument types.
     */
    @GET("apppost/getApppostDetail")
    Observable<ServerResult<BlogDetail>>blogDetail(@Query("topId") String topId,@Query("toplevelCode") String toplevelCode,
                                                   @Query("rankType") int rankType, @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    @GET("apppost/getApppostDetail")
    Observable<ServerResult<BlogDetail>>blogDetail(@Query("postId") int postId,@Query("rankType") int rankType,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    @GET("frame/getFrameList")
    Observable<ServerResult<ListResult<UserFrame>>>getFrames();

    @POST("thumb/thumbOrCancel")
    Observable<ServerResult<NullResult>> likeComment(@Body RequestBody body);

    /**
     * The created reply comes back in CommentResult.replyData, so the new BlogComment is available
     * without another getComment call.
     */
    @POST("reply/replyComment")
    Observable<ServerResult<CommentResult>> commentBlog(@Body RequestBody body);

    /**
     * Unlike the other paged calls, pageNo and pageSize are Strings here, and the payload is a
     * SearchListResult rather than a ListResult.
     */
    @GET("book/searchBookList")
    Observable<ServerResult<SearchListResult>> searchNovel(@Query("keyword") String keyword, @Query("pageNo")String pageNo, @Query("pageSize")
            String pageSize);

    @GET("book/getBookListByAuthorId")
    Observable<ServerResult<ListResult<NovelFrame>>> authorNovel(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize,
                                                                 @Query("authorId") String authorId);

    @GET("book/getBookListByTagId")
    Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(@Query("tagId") String tagId, @Query("pageNo")int pageNo, @Query("pageSize")
            int pageSize);

    @GET("tag/search")
    Observable<ServerResult<ListResult<TagItem>>> searchTag(@Query("keyword") String keyword, @Query("pageNo")int pageNo, @Query("pageSize")
            int pageSize);

    @GET("bookrack/getUserBookRackList")
    Observable<ServerResult<ShellListResult>> getShell(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * userPage and authorPage both call user/home and differ only in the query key, cmUserId or
     * authorId; both parse into UserPage.
     */
    @GET("user/home")
    Observable<ServerResult<UserPage>> userPage(@Query("cmUserId") String cmUserId);

    @GET("user/home")
    Observable<ServerResult<UserPage>> authorPage(@Query("authorId") String authorId);

    /**
     * Here pageNo and pageSize come first and cmUserId last, which is the reverse of getUserBlog,
     * so positional arguments must follow this order; getFans uses the same order.
     */
    @GET("att/getAttList")
    Observable<ServerResult<ListResult<UserPage>>> getFollow(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize,
                                                             @Query("cmUserId")int cmUserId);

    @GET("att/getFansList")
    Observable<ServerResult<ListResult<UserPage>>> getFans(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize,
                                                           @Query("cmUserId")int cmUserId);

    @GET("circle/getTagDetail")
    Observable<ServerResult<TagDetail>> getTagDetail(@Query("tagId")String tagId);

    /**
     * setTop and removeTop post to reply/top and reply/cancelTop, and neither returns any state.
     */
    @POST("reply/top")
    Observable<ServerResult<NullResult>> setTop(@Body RequestBody body);

    @POST("reply/cancelTop")
    Observable<ServerResult<NullResult>> removeTop(@Body RequestBody body);

    /**
     * Checks one book by bookId and returns a BanResult. UserPage.isBan is a separate, per-user
     * status read from userStatus.
     */
    @GET("apppost/isMute")
    Observable<ServerResult<BanResult>> isBan(@Query("bookId")String bookId);

}
