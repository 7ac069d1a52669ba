/*
 * Receives the notice channel list as a NoticeChannelListBean, with an argument-free Onerrow pair.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.NoticeChannelListBean;

/**
 * @Description: 活动消息
 */

public interface MailIView extends BaseView {
    void NoticeChannelListReturn(NoticeChannelListBean result);
    void NoticeChannelListOnerrowReturn();


}
