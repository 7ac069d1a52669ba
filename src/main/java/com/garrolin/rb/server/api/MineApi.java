/*
 * Parameterless Retrofit GET calls for the user info, account and unread-notice count. None of
 * them takes a user argument, so which user is answered is decided outside these signatures.
 */
package com.garrolin.rb.server.api;

import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.AccountResult;
import com.garrolin.rb.server.entity.MsgNum;
import com.garrolin.rb.server.entity.UserResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MineApi {

    @GET("user/getUserInfo")
    Observable<ServerResult<UserResult>> getUserInfo();

    @GET("account/getAccountByUser")
    Observable<ServerResult<AccountResult>> getAccount();

    @GET("notice/getUnreadNum")
    Observable<ServerResult<MsgNum>> getMsg();

}
