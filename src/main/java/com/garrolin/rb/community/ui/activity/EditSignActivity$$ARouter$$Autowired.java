/*
 * Fills EditSignActivity.sign from the launching intent's "sign" string extra, which leaves it
 * null when the extra is absent. inject takes the target as a plain Object and casts it, so any
 * other type throws ClassCastException.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditSignActivity substitute = (EditSignActivity)target;
    substitute.sign = substitute.getIntent().getStringExtra("sign");
  }
}
