package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.ui.contract.CommunityFollowContract;

/**
 * @Description 社区首页关注数据
 */
public class CommunityFollowModel implements CommunityFollowContract.IModel {
}
