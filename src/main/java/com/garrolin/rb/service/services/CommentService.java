/*
 * Declares comment-area calls: one paged list filtered by book, chapter, paragraph and sort order,
 * and three writes that each take a RequestBody the caller builds.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AppCommentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Every method returns a Retrofit Response, so callers can inspect the HTTP status before using
 * the bean.
 */
public interface CommentService {
    /** 获取评论区列表 */
    Observable<Response<AppCommentListBean>> AppCommentList(String bookId, String chapterId, String paragraphIndex, String sortType, String pageNo, String pageSize);

    /** 发表 */
    Observable<Response<RbSuccessBean>> AddOrDeleteComment(RequestBody requestBody);

    /** 点赞或取消点赞 */
    Observable<Response<RbSuccessBean>> AddOrDeleteThumb(RequestBody requestBody);

    /** 举报发表 */
    Observable<Response<RbSuccessBean>> AddCommengReport(RequestBody requestBody);

}
