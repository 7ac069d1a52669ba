/*
 * Fills a HomePageActivity's fields from its launching intent's extras: the user id comes from
 * "user_id", and the two flags from "fromAuthor" and "isAuthor".
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity) target;
    // Becomes null when the extra is absent; each boolean keeps its current field value as the
    // default instead.
    substitute.mUserId = substitute.getIntent().getStringExtra("user_id");
    substitute.fromAuthor = substitute.getIntent().getBooleanExtra("fromAuthor", substitute.fromAuthor);
    substitute.isAuthor = substitute.getIntent().getBooleanExtra("isAuthor", substitute.isAuthor);
  }
}
