/*
 * Declares the reading-screen HTTP endpoints as a Retrofit interface. Each method maps a relative
 * path to either a GET with query parameters or a POST with a RequestBody that the caller builds.
 * Each returns an RxJava Observable of the bean that Gson parses from the response. Callers get an
 * implementation from NetManager.Apiservice(). That Retrofit instance uses an io-scheduler call
 * adapter, so subscribing runs the request off the calling thread.
 */
package com.garrolin.rb.service.readhttp;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterGetChapterContentBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.PerLoadChapterContentBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the path of NetManager's base URL
 * instead of replacing it. The two AccountGetVipDiscount overloads hit the same endpoint: one adds
 * a bookId query and the other sends none. For PreloadChapterContent, Retrofit repeats
 * chapterIdList once per array element, so {"7","8"} becomes chapterIdList=7&chapterIdList=8.
 * ParagraphCommNumList instead takes its chapter ids as one prebuilt string. A null query argument
 * is left out of the URL.
 */
public interface ApiService {

    /** 阅读结束 */
    @POST("read/end")
    Observable<ReadStartBean> readEnd(@Body RequestBody requestBody);

    /** 获取书籍专属折扣 */
    @GET("account/getVipDiscount")
    Observable<AccountGetVipDiscountBean> AccountGetVipDiscount(@Query("bookId") String bookId);

    /** 获取专属折扣 */
    @GET("account/getVipDiscount")
    Observable<AccountGetVipDiscountBean> AccountGetVipDiscount();

    /** 获取章节内容 */
    @GET("chapter/getChapterContent")
    Observable<ChapterGetChapterContentBean> GetChapterContent(@Query("bookId") String bookId, @Query("chapterId") String chapterId);

    /** 根据书籍ID获取章节列表 */
    @GET("chapter/getChapterListByBookId")
    Observable<ChapterListByBookIdBean> ChapterListByBookId(@Query("bookId") String bookId, @Query("sortType") String sortType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /** 消费 */
    @POST("order/consume")
    Observable<RbSuccessBean> OrderConsume(@Body RequestBody body);

    /** 预加载章节内容 */
    @GET("chapter/preloadChapterContent")
    Observable<PerLoadChapterContentBean> PreloadChapterContent(@Query("bookId") String bookId, @Query("chapterIdList") String[] chapterIdList);

    /** 获取段落评论数 */
    @GET("comment/getParagraphCommNumList")
    Observable<ParagraphCommNumListBean> ParagraphCommNumList(@Query("bookId") String bookId, @Query("chapterIds") String chapterIds);

    /** 获取段落评论列表 */
    @GET("comment/getParagraphCommList")
    Observable<ParagraphCommListBean> ParagraphCommList(@Query("bookId") String bookId, @Query("chapterId") String chapterId, @Query("paragraphIndex") String paragraphIndex, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /** 删除段评 */
    @POST("comment/deleteParagraphComment")
    Observable<RbSuccessBean> deleteParagraphComment(@Body RequestBody requestBody);

    /** 点赞 */
    @POST("thumb/addOrDeleteThumb")
    Observable<RbSuccessBean> addOrDeleteThumb(@Body RequestBody requestBody);

    /** 举报 */
    @POST("comment/addCommengReport")
    Observable<RbSuccessBean> addCommengReport(@Body RequestBody requestBody);

    /** 增加段评 */
    @POST("comment/addParagraphComment")
    Observable<RbSuccessBean> addParagraphComment(@Body RequestBody requestBody);

    /** 送票 */
    @POST("ticket/send")
    Observable<RbSuccessBean> TicketSend(@Body RequestBody requestBody);

    /** 开启/取消追更 */
    @POST("switch/addOrCancelSwitch")
    Observable<RbSuccessBean> SwitchAddOrCancelSwitch(@Body RequestBody requestBody);
}
