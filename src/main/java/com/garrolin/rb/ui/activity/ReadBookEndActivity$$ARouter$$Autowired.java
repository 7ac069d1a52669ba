/*
 * Fills ReadBookEndActivity's bookIds field from the launching intent's "bookIds" string extra
 * when ARouter injects into that target, after first looking up ARouter's SerializationService.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadBookEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadBookEndActivity substitute = (ReadBookEndActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
