/*
 * Copies the "intent_ReadDetailTag" and "mobile" string extras from the launching Intent into
 * SendCodeActivity's fields; an extra that is absent leaves its field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up through ARouter again on every call to inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendCodeActivity substitute = (SendCodeActivity)target;
    substitute.intent_ReadDetailTag = substitute.getIntent().getStringExtra("intent_ReadDetailTag");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
