/*
 * Copies the bag_id string and comment boolean extras from the launching Intent into the
 * BonusActivity passed to inject.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BonusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BonusActivity substitute = (BonusActivity)target;
    substitute.bagId = substitute.getIntent().getStringExtra("bag_id");
    // comment keeps its current value when the extra is absent, while bagId becomes null because
    // getStringExtra returns null for a missing key.
    substitute.comment = substitute.getIntent().getBooleanExtra("comment", substitute.comment);
  }
}
