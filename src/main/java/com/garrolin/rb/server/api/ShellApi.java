/*
 * Retrofit calls for the bookrack: a paged GET of the user's list, a POST that adds or deletes
 * entries using a body the caller builds, a reading-time GET, and a pop-up list GET chosen by
 * pageType.
 */
package com.garrolin.rb.server.api;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.ReadTime;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.server.entiity.shell.PopAdResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShellApi {

    /**
     * Paging here is typed int, so Retrofit writes the numbers directly, e.g.
     * pageNo=1&pageSize=10.
     */
    @GET("bookrack/getUserBookRackList")
    Observable<ServerResult<ShellResult>> getShell(@Query("pageNo")int pageNo,
                                                   @Query("pageSize")int pageSize);

    @POST("bookrack/addOrDeleteBookRack")
    Observable<ServerResult<NullResult>> manageShell(@Body RequestBody body);

    @GET("read/getUserReaderTime")
    Observable<ServerResult<ReadTime>> getReadTime();

    @GET("recommend/getPopByPageType")
    Observable<ServerResult<PopAdResult>> getPop(@Query("pageType")String pageType);

}
