/*
 * Sends comment operations to the Retrofit CommentApi proxy. The list call passes six query
 * strings through unchanged. The three write calls pass on a RequestBody built by the caller and
 * return a Response of the shared RbSuccessBean.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.CommentApi;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.services.CommentService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class CommentImpl implements CommentService{
    /**
     * All six arguments are Strings sent by position, so their order must match
     * CommentApi.AppCommentList exactly.
     */
    @Override
    public Observable<Response<AppCommentListBean>> AppCommentList(String bookId, String contentType, String page, String size, String sort, String userId) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AppCommentList(bookId, contentType, page, size, sort, userId);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteComment(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddOrDeleteComment(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteThumb(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddOrDeleteThumb(body);
    }

    /**
     * The body is passed on untouched, so any report fields must already be in it.
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddCommengReport(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddCommengReport(body);
    }
}
