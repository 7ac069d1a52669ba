/*
 * Fills RemoveShellActivity.mIndex from the launching intent's int extra "index" when inject runs,
 * and keeps the field's current value, -1 by default, if the extra is absent.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemoveShellActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemoveShellActivity substitute = (RemoveShellActivity)target;
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
  }
}
