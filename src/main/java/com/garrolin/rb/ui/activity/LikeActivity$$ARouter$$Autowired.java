/*
 * Fills a LikeActivity's channelId field from the "channelId" string extra of the intent that
 * started it. This happens when ARouter calls inject with that activity as target.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LikeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a LikeActivity; any other object throws ClassCastException.
    LikeActivity substitute = (LikeActivity)target;
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
  }
}
