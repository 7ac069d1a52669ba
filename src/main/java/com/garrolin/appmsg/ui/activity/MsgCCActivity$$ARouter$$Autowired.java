/*
 * Fills MsgCCActivity's channelId and channelName from its launching intent, using the extras
 * MsgActivity.openChannel puts there. If the "channelId" extra is absent, the field keeps its
 * current value; channelName becomes null when its extra is absent. initView uses channelName for
 * the title, so this has to run before it.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgCCActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgCCActivity substitute = (MsgCCActivity)target;
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
