/*
 * Sets CircleActivity.bookId from the launching intent's "bookId" string extra when ARouter
 * injects the activity.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleActivity substitute = (CircleActivity)target;
    // A missing extra leaves bookId null, and that null then goes into the circle and list
    // requests.
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
  }
}
