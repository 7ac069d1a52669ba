/*
 * Copies the bookIds string extra of the launching intent into FansListActivity.bookIds when
 * inject runs. An absent extra sets the field to null rather than leaving it unchanged.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansListActivity substitute = (FansListActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
