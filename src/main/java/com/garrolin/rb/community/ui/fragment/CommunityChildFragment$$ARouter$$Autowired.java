/*
 * Fills a CommunityChildFragment's channel and index from its arguments bundle under the keys
 * "channel" and "index". Bundle.getInt returns 0 for an absent key. The serialization service is
 * looked up before the fields are set.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityChildFragment substitute = (CommunityChildFragment)target;
    substitute.channel = substitute.getArguments().getInt("channel");
    substitute.index = substitute.getArguments().getInt("index");
  }
}
