/*
 * Fills LoginPhoneActivity's intent_ReadDetailTag from the matching string extra of its launching
 * intent when ARouter injects it. The field stays null when the extra is absent.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPhoneActivity substitute = (LoginPhoneActivity)target;
    // LoginWecatReturn branches on this value being null, and the SMS-code route passes it on.
    substitute.intent_ReadDetailTag = substitute.getIntent().getStringExtra("intent_ReadDetailTag");
  }
}
