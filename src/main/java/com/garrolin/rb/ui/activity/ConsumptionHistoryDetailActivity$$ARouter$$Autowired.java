/*
 * Copies the "orderId" string extra from the launching intent of a
 * ConsumptionHistoryDetailActivity into that activity's orderId field. inject must run before the
 * field is read, and if the extra is absent the field becomes null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumptionHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsumptionHistoryDetailActivity substitute = (ConsumptionHistoryDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
