/*
 * Declares notice and jump-check calls, each returning its bean inside a Retrofit Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.service.bean.NoticeChannelListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MessageService {

    Observable<Response<IsJumpBean>> isJump(int channelId, String type);

    /**
     * Same call as the overload above but without the type argument; both return IsJumpBean.
     */
    Observable<Response<IsJumpBean>> isJump(int channelId);

    Observable<Response<ListNoticesBean>> listNotices(String pageNo, String pageSize, String type);

    Observable<Response<NoticeChannelListBean>> getNoticeChannelList(String pageNo, String pageSize);
}
