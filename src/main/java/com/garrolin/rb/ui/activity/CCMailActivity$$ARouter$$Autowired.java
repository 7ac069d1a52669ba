/*
 * Copies the channelId and itemHeadUrl string extras from a mail activity's launching intent into
 * its fields when ARouter injects it; a missing extra leaves the field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CCMailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity; any other type fails this cast.
    CCMailActivity substitute = (CCMailActivity)target;
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.itemHeadUrl = substitute.getIntent().getStringExtra("itemHeadUrl");
  }
}
