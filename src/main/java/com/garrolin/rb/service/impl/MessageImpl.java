/*
 * Sends notice requests to the Retrofit MessageApi proxy: a paged list of channels, paged notices
 * within a channel, and an isJump lookup with two overloads. Paging is passed untouched as the
 * strings p and limit.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.service.api.MessageApi;
import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.service.bean.NoticeChannelListBean;
import com.garrolin.rb.service.services.MessageService;

import io.reactivex.Observable;

import retrofit2.Response;

public class MessageImpl implements MessageService {
    @Override
    public Observable<Response<NoticeChannelListBean>> getNoticeChannelList( String p, String limit) {
        return RetrofitFactory.getInstance().create(MessageApi.class).getNoticeChannelList( p, limit);
    }

    @Override
    public Observable<Response<ListNoticesBean>> listNotices( String channelId, String p, String limit) {
        return RetrofitFactory.getInstance().create(MessageApi.class).listNotices( channelId, p, limit);
    }

    /**
     * One-argument overload; the int noticeId goes to the matching one-argument isJump in
     * MessageApi.
     */
    @Override
    public Observable<Response<IsJumpBean>> isJump(int noticeId) {
        return RetrofitFactory.getInstance().create(MessageApi.class).isJump(noticeId);
    }

    /**
     * Two-argument overload that adds a params string; Java picks this overload or the one above
     * only by the number of arguments.
     */
    @Override
    public Observable<Response<IsJumpBean>> isJump(int noticeId, String params) {
        return RetrofitFactory.getInstance().create(MessageApi.class).isJump(noticeId, params);
    }
}
