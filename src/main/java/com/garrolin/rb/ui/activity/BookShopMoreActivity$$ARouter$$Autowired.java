/*
 * Copies the RegionId and tittleName string extras from BookShopMoreActivity's launching Intent
 * into its fields of the same names when ARouter injects it; an absent extra gives null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookShopMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookShopMoreActivity substitute = (BookShopMoreActivity)target;
    substitute.RegionId = substitute.getIntent().getStringExtra("RegionId");
    substitute.tittleName = substitute.getIntent().getStringExtra("tittleName");
  }
}
