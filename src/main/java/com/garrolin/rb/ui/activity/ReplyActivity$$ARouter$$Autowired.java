/*
 * Copies the "channelId" string extra of the target's launching intent into
 * ReplyActivity.channelId. The cast requires the injected object to be a ReplyActivity, and a
 * missing extra leaves channelId null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyActivity substitute = (ReplyActivity)target;
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
  }
}
