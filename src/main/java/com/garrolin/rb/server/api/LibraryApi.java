/*
 * Retrofit GET endpoints for library data: an update check, a channel list selected by pageType,
 * and one page of recommendation regions for a channel, each returned as an Observable of a
 * ServerResult.
 */
package com.garrolin.rb.server.api;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entiity.library.ChannelResult;
import com.garrolin.rb.server.entiity.library.LibraryResult;
import com.garrolin.rb.server.entiity.library.UpdateResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LibraryApi {

    @GET("update/autoUpdate")
    Observable<ServerResult<UpdateResult>> getUpdate();

    @GET("channel/getChannelListByLevelId")
    Observable<ServerResult<ChannelResult>> getChannel(@Query("pageType")String pageType);

    /**
     * The paging values are typed String and sent as query text exactly as passed, e.g. pageNo "1"
     * and pageSize "20" give pageNo=1&pageSize=20.
     */
    @GET("recommend/getRecommendRegionListByChannelId")
    Observable<ServerResult<LibraryResult>> getChannelData(@Query("channelId")String channelId,
                                                           @Query("pageNo")String pageNo,
                                                           @Query("pageSize")String pageSize);
}
