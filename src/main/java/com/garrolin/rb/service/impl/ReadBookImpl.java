/*
 * Handles reading sessions, chapter content, paragraph comments, subscriptions, purchases and
 * voices through the Retrofit ReadBookApi proxy. Some methods pass on bodies or query strings
 * unchanged and return an Observable of the Retrofit Response. The write helpers from addSegment
 * to buySingle instead build a new HashMap of string fields, turn it into a RequestBody with
 * MapToJsonUtil, and return an Observable of the RbSuccessBean body alone. In that body-only form,
 * Retrofit reports non-2xx replies through onError rather than as a Response.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.service.api.ReadBookApi;
import com.garrolin.rb.service.bean.ChapterGetChapterContentBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.services.ReadBookService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

public class ReadBookImpl implements ReadBookService {

    @Override
    public Observable<Response<ReadStartBean>> ReadStart(RequestBody body) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).ReadStart(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> ReadEnd(RequestBody body) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).ReadEnd(body);
    }

    /**
     * The public name readContent maps onto ReadBookApi.GetChapterContent; chapterAddress is sent
     * with chapterId, unchanged.
     */
    @Override
    public Observable<Response<ChapterGetChapterContentBean>> readContent(String chapterId, String chapterAddress) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).GetChapterContent(chapterId, chapterAddress);
    }

    @Override
    public Observable<Response<ParagraphCommNumListBean>> getSegments(String bookId, String chapterId) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).getSegments(bookId, chapterId);
    }

    @Override
    public Observable<Response<ParagraphCommListBean>> getSegmentList(String bookId, String chapterId, String index, String page, String size) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).getSegmentList(bookId, chapterId, index, page, size);
    }

    /**
     * The map keys are the field names the server receives, so renaming a key changes the request.
     * index is sent under paragraphIndex and content under commentContent. A HashMap keeps no
     * insertion order, so the order of fields in the body is not fixed.
     */
    @Override
    public Observable<RbSuccessBean> addSegment(String bookId, String chapterId, String index, String content, String paraContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("paragraphIndex", index);
        map.put("commentContent", content);
        map.put("paragraphContent", paraContent);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class).addParagraphComment(body);
    }

    /**
     * thumbType is fixed at "2" on every call. The int id is sent as decimal text, so id 42
     * becomes resourceId "42".
     */
    @Override
    public Observable<RbSuccessBean> addSegmentThumb(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("thumbType", "2");
        map.put("resourceId", String.valueOf(id));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class).addOrDeleteThumb(body);
    }

    /**
     * commentId is turned into text before sending (7 becomes "7") and goes to
     * deleteParagraphComment.
     */
    @Override
    public Observable<RbSuccessBean> deleteSegment(int commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", String.valueOf(commentId));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class).deleteParagraphComment(body);
    }

    @Override
    public Observable<RbSuccessBean> setAuto(String switchType, String resourceId, String isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("resourceId", resourceId);
        // isOpen is already a String, so String.valueOf uses its Object overload. A value like "1"
        // passes through unchanged, but null becomes the text "null" instead of staying null.
        map.put("isOpen", String.valueOf(isOpen));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class).setAutoSubscribe(body);
    }

    /**
     * bookId, productId and buyCount go through String.valueOf, which leaves non-null strings
     * unchanged, so buyCount "3" stays "3". viewType and consumeType are put in as given.
     */
    @Override
    public Observable<RbSuccessBean> buySingle(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", viewType);
        map.put("consumeType", consumeType);
        map.put("bookId", String.valueOf(bookId));
        map.put("productId", String.valueOf(productId));
        map.put("buyCount", String.valueOf(buyCount));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class).buySingle(body);
    }

    @Override
    public Observable<Response<ServerResult<ListResult<Voice>>>> getVoice() {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).getVoice();
    }

}
