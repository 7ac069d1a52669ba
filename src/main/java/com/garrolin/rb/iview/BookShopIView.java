/*
 * Callbacks for the channel list by level id and for GetPopByPageType, each with an argument-free
 * Onerrow pair.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

/**
 * Description:为你推荐
 */

public interface BookShopIView extends BaseView {
    void ChannelGetChannelListByLevelIdReturn(ChannelGetChannelListByLevelIdBean cgcl);
    void ChannelGetChannelListByLevelIdOnerrowReturn();
    void GetPopByPageTypeReturn(GetPopByPageTypeBean getRankList);
    void GetPopByPageTypeOnerrowReturn();

    /**
     * The auto-update result uses UpDateAutoUpdateBean from libbase and has no Onerrow pair.
     */
    void UpdateAutoUpdateReturn(UpDateAutoUpdateBean success);

}
