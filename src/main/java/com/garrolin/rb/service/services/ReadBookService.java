/*
 * Declares the reader's calls for chapter text, reading-session start and end, paragraph comments,
 * single-chapter purchase, auto-purchase settings and voices. Some return a Response wrapper that
 * exposes the HTTP status. Others return the bare bean, so only the decoded body reaches the
 * subscriber.
 */
package com.garrolin.rb.service.services;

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

public interface ReadBookService {
    Observable<Response<ChapterGetChapterContentBean>> readContent(
            String bookId,
            String chapterId
    );

    /**
     * ReadStart and ReadEnd both take a RequestBody the caller builds.
     */
    Observable<Response<ReadStartBean>> ReadStart(@Body RequestBody requestBody);

    Observable<Response<RbSuccessBean>> ReadEnd(@Body RequestBody requestBody);

    Observable<Response<ParagraphCommListBean>> getSegmentList(
            String bookId,
            String chapterId,
            String paragraphIndex,
            String pageNo,
            String pageSize
    );

    /**
     * Takes the chapter ids as one string, not as a list.
     */
    Observable<Response<ParagraphCommNumListBean>> getSegments(
            String bookId,
            String chapterIds
    );

    /**
     * Unlike ApiService.addParagraphComment, the fields are passed as separate strings instead of
     * as a prebuilt body.
     */
    Observable<RbSuccessBean> addSegment(
            String content,
            String bookId,
            String chapterId,
            String paragraphIndex,
            String replyCommentId
    );

    Observable<RbSuccessBean> addSegmentThumb(int segmentId);

    Observable<RbSuccessBean> deleteSegment(int segmentId);

    /**
     * Both costs and the auto-consume flag are passed as strings.
     */
    Observable<RbSuccessBean> buySingle(
            String bookId,
            String chapterId,
            String autoConsume,
            String discountCost,
            String rawCost
    );

    Observable<RbSuccessBean> setAuto(
            String bookId,
            String type,
            String status
    );

    /**
     * Returns the voices as a list nested inside ServerResult.
     */
    Observable<Response<ServerResult<ListResult<Voice>>>> getVoice();

}
