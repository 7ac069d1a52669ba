/*
 * Copies the channelId and channelName intent extras into a MsgYYActivity when ARouter injects it.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgYYActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgYYActivity substitute = (MsgYYActivity)target;
    // A missing channelId extra keeps the field's current value, which is 0 unless something set
    // it earlier.
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
    // getStringExtra gives null when the extra is absent.
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
