/*
 * Notice-list callbacks paired with an argument-free Onerrow method, plus isJumpReturn.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.IsJumpBean;
import com.garrolin.rb.service.bean.ListNoticesBean;

/**
 * @Description: 喜欢我的
 */
public interface LikeIView extends BaseView {
    void listNoticesReturn(ListNoticesBean result);
    void listNoticesOnerrowReturn();
    /**
     * Delivers the IsJumpBean result alongside a category code, channel type and url, so the
     * implementer gets these values together with it.
     */
    void isJumpReturn(IsJumpBean result,String categoryCode,int channelType,String url);
}
