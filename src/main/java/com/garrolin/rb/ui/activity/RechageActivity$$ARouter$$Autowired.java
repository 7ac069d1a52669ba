package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the bookId and viewType extras from the launching intent into the activity. An absent
 * extra sets that field to null.
 */
public class RechageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechageActivity substitute = (RechageActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.viewType = substitute.getIntent().getStringExtra("viewType");
  }
}
