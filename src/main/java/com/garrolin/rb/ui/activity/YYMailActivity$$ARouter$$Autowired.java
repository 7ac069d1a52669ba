/*
 * Copies the "channelId" and "itemHeadUrl" string extras from the launching Intent into the
 * matching fields of the YYMailActivity passed to inject.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YYMailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YYMailActivity substitute = (YYMailActivity)target;
    // An extra that is absent leaves its field null, and a target that is not a YYMailActivity
    // makes the cast throw.
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.itemHeadUrl = substitute.getIntent().getStringExtra("itemHeadUrl");
  }
}
