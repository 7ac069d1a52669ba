/*
 * Supplies the network calls for the book detail screen. Each method gets a ReadApi or
 * CommunityApi service from the shared RetrofitFactory and returns its Observable of ServerResult,
 * leaving subscription, threading and errors to the caller. Write requests put their values in a
 * map, turn it into a JSON request body with MapToJsonUtil and send it. Read requests pass the
 * book id plus fixed arguments. No state is kept between calls.
 */
package com.garrolin.rb.reading.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.reading.server.ReadApi;
import com.garrolin.rb.reading.server.entity.BookResult;
import com.garrolin.rb.reading.server.entity.ChapterResult;
import com.garrolin.rb.reading.server.entity.NovelCommentResult;
import com.garrolin.rb.reading.server.entity.NovelFansResult;
import com.garrolin.rb.reading.server.entity.RecBookResult;
import com.garrolin.rb.reading.ui.contract.NovelDetailContract;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class NovelDetailModel implements NovelDetailContract.IModel {

    @Override
    public Observable<ServerResult<BookResult>> getBookDetail(String bookId) {
        // A new service object is created on every call; nothing is cached in this class.
        return RetrofitFactory.getInstance().create(ReadApi.class).getNovelDetail(bookId);
    }

    @Override
    public Observable<ServerResult<NovelFansResult>> getFans(String bookId) {
        // The three trailing arguments are the same for every book.
        return RetrofitFactory.getInstance().create(ReadApi.class).fansResult(bookId, "5","1","3");
    }

    @Override
    public Observable<ServerResult<RecBookResult>> getRec(String bookId) {
        return RetrofitFactory.getInstance().create(ReadApi.class).getRecBook(bookId);
    }

    @Override
    public Observable<ServerResult<NullResult>> share(String id) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent under postId to the community API rather than the reading API.
        params.put("postId", id);
        return RetrofitFactory.getInstance().create(CommunityApi.class).share(MapToJsonUtil.MapToJson(params));
    }

    @Override
    public Observable<ServerResult<NullResult>> addShell(String bookId) {
        // The shelf request takes a list, so the single id is wrapped in a one-element JSONArray
        // under bookIdList, with isDelete fixed at "0".
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(bookId);
        Map<String, Object> params = new HashMap<>();
        params.put("bookIdList", jsonArray);
        params.put("isDelete", "0");
        return RetrofitFactory.getInstance().create(ReadApi.class).addShell(MapToJsonUtil.MapToJson(params));
    }

    @Override
    public Observable<ServerResult<ChapterResult>> getChapters(String bookId) {
        // Uses the same fixed trailing arguments for every book, so callers cannot choose a range.
        return RetrofitFactory.getInstance().create(ReadApi.class).getChapters(bookId,"1","1","9999");
    }

    @Override
    public Observable<ServerResult<NullResult>> buyChapters(String bookId, String productId, String buyCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", "2");
        map.put("consumeType", "1");
        // String.valueOf returns a String argument unchanged, but a null argument becomes the text
        // "null" in the body instead of being left out.
        map.put("bookId", String.valueOf(bookId));
        map.put("productId", String.valueOf(productId));
        map.put("buyCount", String.valueOf(buyCount));
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadApi.class).buyChapters(requestBody);
    }

    @Override
    public Observable<ServerResult<NovelCommentResult>> getComment(String bookId) {
        // Two arguments are passed as null and the remaining query values are fixed for every
        // book.
        return RetrofitFactory.getInstance().create(ReadApi.class).getComments(bookId,null, "3","1", "3", null);
    }
}
