/*
 * Copies the channelId and channelName extras from the launching Intent into the ActionsActivity
 * passed to inject.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActionsActivity substitute = (ActionsActivity)target;
    // The field's current value is the fallback, so a missing channelId extra leaves channelId
    // unchanged instead of resetting it.
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
